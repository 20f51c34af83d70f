/*
 * Shows contact information by loading a fixed web address into a WebView, with the background and
 * text colors matched to the stored night mode setting. On create, the fragment turns off the
 * navigation drawer, logs the screen to Firebase Analytics and gets the preference helper. Once
 * the view exists, it sets the title, sets up and loads the page, and wires the back arrow. The
 * helper must be set in onCreate before initView reads it. The page-finished callback both
 * recolors the text and hides the progress bar.
 */
package com.britevik.bangla.fragment

import android.annotation.SuppressLint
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

class ContactInformationFragment : Fragment() {
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var helper: PreferenceHelper
    private lateinit var binding: FragmentPrivacyPolicyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns the navigation drawer off when this screen is created; the cast assumes the host
        // is MainActivity.
        if (lifecycleActivity != null) {
            (lifecycleActivity as MainActivity?)!!.setNavigationDrawerState(false)
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        mFirebaseAnalytics.setCurrentScreen(
            requireActivity(),
            ContactInformationFragment::class.java.simpleName,
            null
        )
        helper = PreferenceHelper.getInstance(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.title = getString(R.string.contactInfo)
        initView()
        setupListeners()
    }

    private fun setupListeners() {
        // The top bar's navigation icon just goes back through the host activity.
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        // Only the exact NIGHT_MODE_YES value gives a black background, and an unset preference
        // falls back to NIGHT_MODE_NO, which gives white.
        binding.webView.setBackgroundColor(
            if (helper.getStringValue(
                    PrefKeys.KEY_PREF_NIGHT_MODE,
                    SettingsFragment.NIGHT_MODE_NO
                ) == SettingsFragment.NIGHT_MODE_YES
            ) {
                Color.BLACK
            } else {
                Color.WHITE
            }
        )

        binding.webView.loadUrl(URL_CONTACT_INFORMATION)

        // The progress bar is hidden only from this callback, so it stays visible until a page
        // load finishes.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Match the page text color to the night mode setting
                if (helper.getStringValue(PrefKeys.KEY_PREF_NIGHT_MODE, SettingsFragment.NIGHT_MODE_NO) == SettingsFragment.NIGHT_MODE_YES) {
                    binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
                } else {
                    binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"black\");");
                }
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; every setting the screen uses is read from preferences in onCreate.
         */
        fun newInstance(): ContactInformationFragment {
            return ContactInformationFragment()
        }
    }

}
