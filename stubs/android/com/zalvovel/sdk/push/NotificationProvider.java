// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zalvovel.sdk.push.common.Logs;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the deliver endpoint's answer {"title": ..., "message": ..., "link": ...} as a notification. */
public class NotificationProvider {

    private static final String CHANNEL_ID = "feed_push";
    private static int nextId = 1;

    public static void onMessageReceived(Context context, String data) {
        String title, message, link;
        try {
            JSONObject json = new JSONObject(data == null ? "" : data);
            title = json.optString("title", "");
            message = json.optString("message", "");
            link = json.optString("link", "");
        } catch (JSONException e) {
            Logs.d("malformed push data: " + e.getMessage());
            return;
        }
        if (title.isEmpty() && message.isEmpty()) {
            return;
        }

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "News", NotificationManager.IMPORTANCE_DEFAULT));
        }

        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            if (!link.isEmpty()) {
                launch.putExtra("link", link);
            }
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, flags));
        }

        try {
            manager.notify(nextId++, builder.build());
        } catch (SecurityException e) { // POST_NOTIFICATIONS not granted (API 33+)
            Logs.d("notification not allowed: " + e.getMessage());
        }
    }
}
