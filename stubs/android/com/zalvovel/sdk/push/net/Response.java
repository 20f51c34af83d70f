// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push.net;

/** HTTP result; code -1 means the request failed with an IOException (data is then null). */
public class Response {

    private final int code;
    private final String data;

    public Response(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public boolean isError() { return code < 200 || code > 299; }

    public int getCode() { return code; }

    public String getData() { return data; }
}
