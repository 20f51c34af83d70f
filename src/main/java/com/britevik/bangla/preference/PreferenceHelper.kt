/*
 * Wraps one SharedPreferences file behind a single shared helper instance. getInstance must run
 * before any getter or setter, because it sets the lateinit preferences field they all read. Each
 * call to getInstance reloads that field from the context it is given. Writes use apply, so they
 * are committed in memory at once and persisted asynchronously.
 */
package com.britevik.bangla.preference

import android.content.Context
import android.content.SharedPreferences
import com.britevik.bangla.preference.PrefKeys.Companion.KEY_FONT_STYLE
import com.britevik.bangla.preference.PrefKeys.Companion.KEY_PREF_NAME

class PreferenceHelper() {

    companion object {

        var helper: PreferenceHelper = PreferenceHelper()
        private lateinit var preferences: SharedPreferences

        fun getInstance(context: Context): PreferenceHelper {
            preferences = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE)
            return helper
        }
    }

    fun setStringValue(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getStringValue(key: String?, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }


    fun setBooleanValue(key: String?, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBooleanValue(key: String?, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }


    fun getDefaultFont(): Int {
        return 1
    }


    fun setDefaultFont(font: Int) {
    }

    /**
     * A missing key yields Medium, but a stored name that matches no FontStyle constant makes
     * valueOf throw IllegalArgumentException.
     */
    var fontStyle: com.britevik.bangla.utils.FontStyle?
        get() = preferences.getString(
            KEY_FONT_STYLE,
            com.britevik.bangla.utils.FontStyle.Medium.name
        )?.let {
            com.britevik.bangla.utils.FontStyle.valueOf(
                it
            )
        }
        set(style) {
            // Setting null removes the key, so the next read falls back to Medium.
            preferences.edit().putString(KEY_FONT_STYLE, style?.name).apply()
        }
}
