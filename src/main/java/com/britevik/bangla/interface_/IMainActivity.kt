/*
 * Contract exposing a nullable context, preferences and fragment manager, plus callbacks to change
 * theme, switch language and toggle progress.
 */
package com.britevik.bangla.interface_

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.britevik.bangla.preference.PreferenceHelper

interface IMainActivity {

    val appContext: Context?
    val preferences: PreferenceHelper?
    val myFragmentManager: FragmentManager?

    fun changeTheme()

    fun onLanguageChange(lang: String)

    fun showProgress(show: Boolean)

}
