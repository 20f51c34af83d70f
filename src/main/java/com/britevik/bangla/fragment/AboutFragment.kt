/*
 * Shows the about page in a WebView with a toolbar whose back arrow leaves the screen. onCreate
 * logs the screen to analytics, gets the preference helper and locks the navigation drawer.
 * onCreateView inflates the binding, and onViewCreated then uses it to set up the WebView and
 * toolbar. The night-mode preference is read twice: before loading, to paint the WebView
 * background, and after the page finishes, to set the page's text color to match. The progress bar
 * stays visible until a page finishes loading.
 */
package com.britevik.bangla.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.databinding.FragmentPrivacyPolicyBinding
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.preference.PreferenceHelper

// Static URLs
private const val URL_ABOUT = "https://www.news-portal.example/api/v4/extras/about?key=YOUR_API_KEY"

class AboutFragment : Fragment() {

    // Create a companion object
    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle.
         */
        fun newInstance() = AboutFragment()
    }

    // Declare bindings
    private lateinit var binding: FragmentPrivacyPolicyBinding

    // Declare FirebaseAnalytics
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Declare PreferenceHelper
    private lateinit var helper: PreferenceHelper

    /**
     * The helper must be assigned here, before onViewCreated, because setupWebView and its page
     * callback read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        mFirebaseAnalytics.setCurrentScreen(
            requireActivity(),
            AboutFragment::class.java.simpleName,
            null
        )

        // Initialize preference helper
        helper = PreferenceHelper.getInstance(requireActivity())

        /*
         * Lock the drawer when we load this screen
         * */
        (lifecycleActivity as MainActivity).setNavigationDrawerState(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize layout binding
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        // The binding is lateinit, so it exists only from here on; onViewCreated and the WebView
        // callback rely on it.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup webView
        setupWebView()

        // Setup topAppBar
        binding.topAppBar.title = getString(R.string.aboutTheApp)
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    // Custom method to setup webView
    private fun setupWebView() {
        // Load data, enable javascript, set background color and use webView client
        binding.webView.loadUrl(URL_ABOUT)
        // JavaScript must be on for the javascript: URLs sent in onPageFinished to change the
        // page.
        binding.webView.settings.javaScriptEnabled = true
        // Black only when the stored value equals NIGHT_MODE_YES; a missing key falls back to
        // NIGHT_MODE_NO and gives white.
        binding.webView.setBackgroundColor(
            if (helper.getStringValue(
                    PrefKeys.KEY_PREF_NIGHT_MODE,
                    SettingsFragment.NIGHT_MODE_NO
                ) == SettingsFragment.NIGHT_MODE_YES
            ) Color.BLACK else Color.WHITE
        )
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The page body exists only once loading is done, so the text color is set here to
                // contrast with the background, e.g. night mode gives white text on black.
                if (helper.getStringValue(
                        PrefKeys.KEY_PREF_NIGHT_MODE,
                        SettingsFragment.NIGHT_MODE_NO
                    ) == SettingsFragment.NIGHT_MODE_YES
                )
                    binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                else
                    binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"black\");")

                // Close progressBar
                binding.progressBar.visibility = android.view.View.GONE
            }
        }
    }

}
