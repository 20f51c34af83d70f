// Stand-in for Google Mobile Ads (not served on Maven Central): no ads are fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(String status);
    }

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete("stand-in: no ad network");
    }
}
