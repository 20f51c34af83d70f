/*
 * Reads the stored push token from preferences and, if one exists, requests the deliver endpoint
 * with that token as the query value; the response data is passed to NotificationProvider only
 * when the response is not an error. Without a token, nothing is sent.
 */
package com.zalvovel.sdk.push;

import android.content.Context;

import com.zalvovel.sdk.push.common.Logs;
import com.zalvovel.sdk.push.common.Pref;
import com.zalvovel.sdk.push.net.FeedNet;
import com.zalvovel.sdk.push.net.Request;
import com.zalvovel.sdk.push.net.Response;
import com.zalvovel.sdk.push.net.ResponseListener;

public class DataProvider {

    public static void loadData(final Context context) {
        String token = Pref.get(context).getString("Feed_FCM_TOKEN", null);
        if (token != null) {
            // With the default endpoint and token "abc", this yields ".../deliver?endpoint=abc".
            String url = String.format("%s=%s", Const.DELIVER_ENDPOINT, token);
            Request request = new Request(url, 0, null, new ResponseListener() {
                @Override
                public void onResponse(Response response) {
                    if (!response.isError()) {
                        NotificationProvider.onMessageReceived(context,response.getData());
                    }
                    // Logs the data whether or not the response was an error.
                    Logs.d(" resposne is " + response.getData());
                }
            });
            FeedNet.getInstance(context).executeRequest(request);
        }
    }
}
