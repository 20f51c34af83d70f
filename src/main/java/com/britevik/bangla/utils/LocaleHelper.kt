package com.britevik.bangla.utils

import android.content.Context
import android.content.res.Configuration
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.preference.PreferenceHelper
import java.util.Locale

object LocaleHelper {

    /**
     * Wraps a base context in the saved language (Bangla when nothing is saved).
     */
    fun onAttached(context: Context): Context = setLocale(context, Global.prefLang(context))

    /**
     * Saves the language and returns a context whose resources use it. Only the application's own
     * resources (read by the view models) are changed in place: an activity's resources are shared
     * with later contexts of the same configuration, which would then show the other language.
     */
    fun setLocale(context: Context, language: String): Context {
        PreferenceHelper.getInstance(context).setStringValue(PrefKeys.KEY_PREF_APP_LANGUAGE, language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        val appResources = context.applicationContext.resources
        @Suppress("DEPRECATION")
        appResources.updateConfiguration(configuration, appResources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
