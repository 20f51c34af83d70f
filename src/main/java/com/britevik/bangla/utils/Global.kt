/*
 * Holds stateless helpers in a companion object, so callers reach them as Global.name without an
 * instance. Several take a nullable context or activity and then either do nothing or fall back to
 * a default. The saved language feeds prefLang and is written through LocaleHelper by
 * changeLanguage. The manage-home list is stored as a JSON string through the two Gson converters,
 * and homeTabTitles rewrites the titles of a loaded list into the current language.
 */
package com.britevik.bangla.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.britevik.bangla.R
import com.britevik.bangla.model.ManageHomeModel
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.retrofit.ServiceUrls
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class Global {

    companion object {

        enum class DarkModeConfig { YES, NO }

        /**
         * Shows fragment in the activity's main container and keeps the previous screen on the
         * back stack.
         */
        fun changeFragment(context: Context?, fragment: Fragment?) {
            // A context that is not a FragmentActivity, or a null fragment, turns the call into a
            // no-op instead of a crash.
            val activity = context as? FragmentActivity ?: return
            fragment ?: return
            // The back stack entry is named with the fragment's simple class name, and Back
            // returns to the screen it replaced.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
        }

        /** The API and UI language: "bn" unless the user picked another. */
        fun prefLang(context: Context?): String = context?.let {
            // A null context also gives "bn", so callers never receive null here.
            PreferenceHelper.getInstance(it).getStringValue(PrefKeys.KEY_PREF_APP_LANGUAGE, "bn")
        } ?: "bn"

        @Suppress("DEPRECATION")
        fun isOnline(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Returns true only if an active network reports itself connected. A null context, a
            // missing service or no active network all give false.
            return manager?.activeNetworkInfo?.isConnected == true
        }

        fun showSnackbar(view: View, message: String) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }

        fun showSnackbar(activity: Activity?, message: String) {
            // The snackbar is anchored to the window's content view. A null activity or a missing
            // view shows nothing.
            activity?.findViewById<View>(android.R.id.content)?.let { showSnackbar(it, message) }
        }

        fun shareWithOtherApps(context: Context?, link: String?) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            // A null context skips sharing. A null link is still put into the extra.
            context?.startActivity(Intent.createChooser(intent, null))
        }

        fun hideSoftKeyboard(activity: Activity) {
            // Without a focused view there is no window token, so nothing is hidden.
            activity.currentFocus?.let { hideSoftKeyboard(activity, it) }
        }

        fun hideSoftKeyboard(activity: Activity, view: View) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun shouldEnableDarkMode(config: DarkModeConfig) {
            // YES maps to MODE_NIGHT_YES and anything else to MODE_NIGHT_NO, so following the
            // system is never chosen. The default is process-wide and reaches every AppCompat
            // activity, not only the caller.
            AppCompatDelegate.setDefaultNightMode(
                if (config == DarkModeConfig.YES) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO)
        }

        fun changeLanguage(context: Context, language: String) {
            // The context that setLocale returns is discarded. The effect comes from the saved
            // preference, the new default locale and the updated application resources.
            LocaleHelper.setLocale(context, language)
        }

        /** An image path as the API gives it, made absolute against the API's host. */
        fun getImageUrl(path: String?): String? =
            if (path == null || path.startsWith("http")) path
            else java.net.URL(java.net.URL(ServiceUrls.URL_BASE), "/" + path.trimStart('/')).toString()

        /**
         * The TypeToken keeps the element type through erasure, so Gson builds ManageHomeModel
         * objects instead of generic maps.
         */
        fun convertStringToList(json: String): ArrayList<ManageHomeModel> =
            Gson().fromJson(json, object : TypeToken<ArrayList<ManageHomeModel>>() {}.type)

        fun convertObjToString(list: List<ManageHomeModel>): String = Gson().toJson(list)

        /** Home tab titles saved in either language, set in the language in use; others as given. */
        fun homeTabTitles(context: Context, list: List<ManageHomeModel>) {
            // Only titles that match one of these five strings are rewritten.
            val tabs =
                listOf(R.string.home, R.string.recent, R.string.popular, R.string.photos, R.string.videos)
            // Builds one resource context per language, so each title can be compared with both
            // its bn and its en wording.
            val languages = listOf("bn", "en").map {
                // The configuration is copied, so the caller's own resources keep their locale.
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(Locale(it))
                context.createConfigurationContext(configuration)
            }
            for (model in list) {
                // The comparison ignores case, and the first tab whose text in either language
                // equals the title wins. For example, a title saved while en was active matches
                // its en string and gets the bn text when bn is in use.
                val tab =
                    tabs.firstOrNull { id -> languages.any { it.getString(id).equals(model.title, true) } }
                // A title with no match stays as it is. The list is changed in place, and nothing
                // is returned.
                if (tab != null) model.title = context.getString(tab)
            }
        }
    }
}
