/*
 * Receives push-service callbacks through the base messaging service; each override first passes
 * the event to the base class so its own handling still runs, and then only writes debug log
 * lines.
 */
package com.britevik.bangla.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.zalvovel.sdk.push.FeedMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CustomMessageHandler extends FeedMessagingService {
  private static final String TAG = "CustomMessageHandler";

  private static final int NOTIFICATION_ID = 888;
  private NotificationManagerCompat mNotificationManagerCompact;
  private String mContentTitle;
  private String mContentText;
  private String mBigContentTitle;
  private String mSummeryText;
  private int mBigPicture;
  private int mPriority;

  /**
   * Channel settings kept as fields: an id, a user-visible name and description, default
   * importance, vibration on, and full content shown on the lock screen.
   */
  private String mChannelId = "notification_channel_1";
  private CharSequence mChannelName = "News Notification";
  private String mChannelDescription = "Simple News Notification";
  private int mChannelImportance = NotificationManager.IMPORTANCE_DEFAULT;

  private boolean mChannelEnableVibrate = true;
  private int mChannelLockScreenVisibility = Notification.VISIBILITY_PUBLIC;

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    Log.d(TAG, "onNewToken: " + token);
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    super.onMessageReceived(message);
    Log.d(TAG, "fcmmsg// mag from" + message.getFrom());
    Log.d(TAG, "fcmmsg// mag_type" + message.getMessageType());
    // getNotification() is null for messages without a notification part, so this logs the text
    // null; string concatenation prints the object's toString, not its title.
    Log.d(TAG, "fcmmsg// title" + message.getNotification());
  }
}
