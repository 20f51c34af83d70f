/*
 * Checks CustomMessageHandler, built by Robolectric as a service before each test. Each test feeds
 * it a token and an empty RemoteMessage, then reads the notifications posted through the
 * NotificationManager shadow. receive passes one message through, then idles and sleeps in rounds
 * so that work the handler starts can post its notification.
 */
package com.britevik.bangla

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.britevik.bangla.fcm.CustomMessageHandler
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: the messaging service keeps the token and turns each message into a notification. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the shadow's current list of notifications.
     */
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    private lateinit var handler: CustomMessageHandler

    @Before
    fun setUp() {
        StandIn.start()
        handler = Robolectric.buildService(CustomMessageHandler::class.java).create().get()
    }

    private fun receive(token: String?) {
        token?.let { handler.onNewToken(it) }
        handler.onMessageReceived(RemoteMessage(Bundle()))
        // 40 rounds of StandIn.idle plus a 25 ms sleep give the handler about a second of real
        // time.
        repeat(40) { StandIn.idle(); Thread.sleep(25) }
    }

    @Test
    fun messageBecomesNotificationWithTheServersTitleAndText() {
        receive("tok-demo-2")
        StandIn.eventually { assertEquals(1, notifications.size) }
        val extras = notifications[0].extras
        assertEquals("Breaking: BPL final", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("BPL side wins off the last ball", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The token given to onNewToken must be stored in that named preferences file under
        // Feed_FCM_TOKEN.
        assertEquals("tok-demo-2", app.getSharedPreferences("zalvovel_push_sdk", 0).getString("Feed_FCM_TOKEN", null))
    }

    @Test
    fun noTokenOrAnErrorAnswerShowsNothing() {
        // Both messages go to the same handler, so a notification from either one would fail the
        // check.
        receive(null)
        receive("tok-unknown")
        assertTrue(notifications.isEmpty())
    }
}
