/*
 * Three Robolectric tests open settings through StandIn.openSettings, change one setting each and
 * check that the change outlasts the screen. The font size and night mode tests assert that the
 * change finishes the activity, then start a fresh one with StandIn.launch and read the setting
 * back from it. The notifications test leaves settings and reopens it within the same activity.
 */
package com.britevik.bangla

import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Settings whose tests need a JVM of their own (surefire forks per class): night mode is app-wide
 * static state, and these screens must not follow other tests' restarts.
 */
@RunWith(RobolectricTestRunner::class)
class FontSizeTest {
    @Test
    fun fontSizeRestartsWithTheLargerTextSize() {
        val (activity, settings) = StandIn.openSettings()
        settings.findViewById<View>(R.id.tv_font_size).performClick()
        StandIn.idle()
        // The size choices sit in a popup window, not in the settings view, so the button is found
        // through the application's latest popup; the idle before this lets the click's work run
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RadioButton>(R.id.rb_large).performClick()
        assertTrue(activity.isFinishing)
        val large = StandIn.launch()
        // The relaunched activity's theme must resolve fontSizeTitle to the large dimension, which
        // shows the choice was applied on the new start.
        val size = TypedValue().also { large.theme.resolveAttribute(R.attr.fontSizeTitle, it, true) }
        assertEquals(large.resources.getDimension(R.dimen.fontTitleLarge), size.getDimension(large.resources.displayMetrics))
    }
}

@RunWith(RobolectricTestRunner::class)
class NightModeTest {
    @Test
    fun nightModeIsSavedAndHoldsAfterARestart() {
        val (activity, settings) = StandIn.openSettings()
        settings.findViewById<SwitchCompat>(R.id.switchNightMode).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(activity.isFinishing)
        // A new process starts in day mode: the saved choice alone makes the next start night.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        StandIn.launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationsSettingTest {
    @Test
    fun notificationsSwitchIsSavedAndShownAgain() {
        val (activity, settings) = StandIn.openSettings()
        settings.findViewById<SwitchCompat>(R.id.switchNotifications).performClick()
        // After going back, the row click opens settings anew, and eventually waits until the
        // looper has put that screen in the container before reading its switch.
        activity.onBackPressed()
        StandIn.idle()
        activity.findViewById<View>(R.id.ll_settings).performClick()
        StandIn.eventually {
            assertTrue(StandIn.screen(activity)!!.requireView().findViewById<SwitchCompat>(R.id.switchNotifications).isChecked)
        }
    }
}
