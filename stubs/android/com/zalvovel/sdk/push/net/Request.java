// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push.net;

/** An HTTP request: method 0 is GET, any other value is POST with the (nullable) body. */
public class Request {

    private final String url;
    private final int method;
    private final String body;
    private final ResponseListener listener;

    public Request(String url, int method, String body, ResponseListener listener) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.listener = listener;
    }

    public String getUrl() { return url; }

    public int getMethod() { return method; }

    public String getBody() { return body; }

    public ResponseListener getListener() { return listener; }
}
