// Stand-in for Google Mobile Ads (not served on Maven Central): no ads are fetched or shown.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getResponseInfo() { return message; }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: ads are a stand-in in this build");
    }
}
