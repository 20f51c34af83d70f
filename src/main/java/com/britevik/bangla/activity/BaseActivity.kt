/*
 * Applies the saved night-mode choice before any activity that extends this class is created.
 */
package com.britevik.bangla.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.britevik.bangla.fragment.SettingsFragment
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.utils.Global

/**
 * Common parent of the app's activities: the night mode saved in settings holds from the start.
 */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val nightMode = PreferenceHelper.getInstance(this)
            .getStringValue(PrefKeys.KEY_PREF_NIGHT_MODE, SettingsFragment.NIGHT_MODE_NO)
        // A stored value counts as night mode only if it equals NIGHT_MODE_YES, ignoring case; any
        // other value, or no saved value, gives day mode.
        Global.shouldEnableDarkMode(if (nightMode.equals(SettingsFragment.NIGHT_MODE_YES, true))
            Global.Companion.DarkModeConfig.YES else Global.Companion.DarkModeConfig.NO)
        // The mode is set before super.onCreate, so the delegate applies it while it builds the
        // activity.
        super.onCreate(savedInstanceState)
    }
}
