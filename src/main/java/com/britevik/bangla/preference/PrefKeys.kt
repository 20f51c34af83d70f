/*
 * Holds the SharedPreferences file name and the key strings stored in it. Lookups are
 * case-sensitive, so each key must be used exactly as written here.
 */
package com.britevik.bangla.preference

class PrefKeys {

    companion object {
        const val KEY_PREF_NAME = "briteVik.preferences"

        const val KEY_PREF_APP_LANGUAGE = "BriteVik.Preferences.app_language"

        const val KEY_PREF_NIGHT_MODE = "BriteVik.Preferences.night_mode"

        const val KEY_PREF_FONT_SIZE = "BriteVik.Preferences.font_size"

        const val KEY_FONT_STYLE = "BriteVik.Preferences.font_style"

        const val KEY_PREF_MANAGE_HOME = "BriteVik.Preferences.manage_home"

        const val KEY_PREF_ENABLE_NOTIFICATION = "briteVik.preferences.enable_notification"

        const val KEY_PREF_SHOW_MANAGE_HOME_LAYOUT =
            "BriteVik.Preferences.show_manage_home_layout"
    }
}
