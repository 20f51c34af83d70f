// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalvovel.sdk.push.common.Logs;
import com.zalvovel.sdk.push.common.Pref;

/** Keeps the FCM token and, on each message, fetches the content from the deliver endpoint. */
public class FeedMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Pref.get(this).edit().putString("Feed_FCM_TOKEN", token).apply();
        Logs.d("token stored");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        DataProvider.loadData(this);
    }
}
