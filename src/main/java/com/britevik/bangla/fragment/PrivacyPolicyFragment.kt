/*
 * Shows the privacy policy page in a WebView under a toolbar that the hosting MainActivity adopts
 * as its action bar. onCreate logs the screen to analytics and gets the preference helper, which
 * must exist before onCreateView because initView reads the night mode setting from it twice: when
 * the view is built and again when the page finishes loading. The background is set to black or
 * white, and after loading a script gives the body text the opposite colour so it stays readable.
 * The options menu is emptied and the home arrow acts as back.
 */
package com.britevik.bangla.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.preference.PreferenceHelper

class PrivacyPolicyFragment : Fragment() {

    private var toolbarPrivacy: Toolbar? = null
    private var progressBarPrivacy: ProgressBar? = null
    private var webViewPrivacy: WebView? = null

    private var helper: PreferenceHelper? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        /**
         * Fixed address that initView hands straight to the WebView; the page is rendered as
         * served, with only its text colour changed afterwards.
         */
        private const val URL_PRIVACY_POLICY = "https://www.newsportal.example/api/v4/extras/policy?key=YOUR_API_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        mFirebaseAnalytics!!.setCurrentScreen(requireActivity(), PrivacyPolicyFragment::class.java.simpleName, null)
        helper = PreferenceHelper.getInstance(requireActivity())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, so the home arrow would not reach the handler below.
        setHasOptionsMenu(true)
        val view: View = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        setupToolbar(view) // Toolbar Settings
        initView(view)
        return view
    }

    private fun setupToolbar(view: View) {
        toolbarPrivacy = view.findViewById(R.id.top_app_bar)
        //Set toolbar
        if (lifecycleActivity != null) {
            (lifecycleActivity as MainActivity?)?.setNavigationDrawerState(false)
            (lifecycleActivity as MainActivity?)?.setSupportActionBar(toolbarPrivacy)
            // After setSupportActionBar, this is the bar backed by the toolbar from this layout;
            // it can be null, so title and arrow are set only when present.
            val bar =
                (lifecycleActivity as MainActivity?)?.supportActionBar
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true)
                bar.title = getString(R.string.privacyPolicy)
                bar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_red_24dp)
            }
        }
    }

    private fun initView(view: View) {
        progressBarPrivacy = view.findViewById(R.id.progress_bar)
        webViewPrivacy = view.findViewById(R.id.web_view)
        webViewPrivacy?.loadUrl(URL_PRIVACY_POLICY)

        // Enable JavaScript
        webViewPrivacy?.settings?.javaScriptEnabled = true

        // Night Mode Settings
        if (webViewPrivacy != null) {
            // The default NIGHT_MODE_NO means a missing preference gives a white background.
            if (helper!!.getStringValue(PrefKeys.KEY_PREF_NIGHT_MODE, SettingsFragment.NIGHT_MODE_NO) == SettingsFragment.NIGHT_MODE_YES) {
                webViewPrivacy!!.setBackgroundColor(Color.BLACK)
            } else {
                webViewPrivacy!!.setBackgroundColor(Color.WHITE)
            }
        }
        webViewPrivacy?.webViewClient = object : WebViewClient() {
            // Runs once the page has loaded, so the script below has a document body to style;
            // with NIGHT_MODE_YES the black background gets white text, otherwise white gets
            // black.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Night Mode Settings
                if (helper!!.getStringValue(PrefKeys.KEY_PREF_NIGHT_MODE, SettingsFragment.NIGHT_MODE_NO) == SettingsFragment.NIGHT_MODE_YES) {
                    webViewPrivacy?.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                } else {
                    webViewPrivacy?.loadUrl("javascript:document.body.style.setProperty(\"color\", \"black\");")
                }
                // The spinner stays visible from inflation until this callback first fires.
                progressBarPrivacy?.visibility = View.GONE
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clearing here removes items the activity or other fragments put in the shared menu,
        // leaving only the title and back arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the action bar gives the up arrow enabled in setupToolbar;
        // true consumes the press, false lets other handlers see other items.
        if (item.itemId == android.R.id.home) {
            if (lifecycleActivity != null) {
                requireActivity().onBackPressed()
            }
            return true
        }
        return false
    }
}
