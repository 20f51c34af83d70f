// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push.net;

public interface ResponseListener {
    void onResponse(Response response);
}
