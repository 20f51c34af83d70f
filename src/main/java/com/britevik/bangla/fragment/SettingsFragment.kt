/*
 * Displays the app's settings screen: night mode, notifications, language, font size, links to
 * information screens, and a dialog that requests a unique code for a phone number. Every stored
 * setting is read from and written to the preferences of the host activity, which onAttach keeps
 * as an IMainActivity, so nothing is loaded or saved while that reference is null. The language
 * and font choices use drop-down popups that are built on first use and then reused; each choice
 * saves the value and asks the host to apply it. A unique-code request goes from validation,
 * through a delayed network call, to a callback that updates the dialog views held in fields.
 */
package com.britevik.bangla.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapterClasses.TextWatcherAdapter
import com.britevik.bangla.databinding.FragmentSettingsBinding
import com.britevik.bangla.interface_.IMainActivity
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.retrofit.RetrofitService
import com.britevik.bangla.retrofit.ServiceResponse
import com.britevik.bangla.utils.FontStyle
import com.britevik.bangla.utils.Global

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ServiceResponse so that RetrofitService can deliver the unique-code result back to
 * this fragment, matched by request code.
 */
class SettingsFragment : Fragment(), ServiceResponse {

    /**
     * Assigned in onCreateView, so it must not be touched before that callback runs.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Set in onAttach and cleared in onDetach; every settings read and write is skipped while it
     * is null.
     */
    private var mIMainActivity: IMainActivity? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * The two popups are created lazily on first use and kept, so later taps only show the
     * existing window again.
     */
    private var versionPopupWindow: PopupWindow? = null
    private var changeFontPopupWindow: PopupWindow? = null
    /**
     * These dialog views are stored in fields rather than locals because the network callbacks,
     * which run after the dialog was built, must reach them.
     */
    private var etPhone: TextView? = null
    private var btSubmit: Button? = null
    private var gpInput: Group? = null
    private var tvMessage: TextView? = null
    private var progressSubmit: ProgressBar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics instance is fetched inside a coroutine instead of on the calling thread,
        // and it is stored in a field.
        GlobalScope.launch {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setClickListener()
    }

    private fun init() {
        // If the host or its preferences are missing, both switches keep their layout defaults and
        // get no listeners; only the font label below is still set.
        mIMainActivity?.preferences?.let { mPreferences ->
            binding.switchNightMode.isChecked =  mPreferences.getStringValue(PrefKeys.KEY_PREF_NIGHT_MODE, NIGHT_MODE_NO).equals(NIGHT_MODE_YES, true)
            // Any stored language other than "bn" (compared ignoring case) is shown as English; a
            // missing value defaults to "bn", which shows Bangla.
            binding.tvLanguageVersion.text = if (mPreferences.getStringValue(PrefKeys.KEY_PREF_APP_LANGUAGE, "bn").equals("bn", true)) getString(R.string.bangla) else getString(R.string.english)

            // Each toggle saves the mode as "YES" or "NO", applies it through Global, and then
            // asks the host to rebuild its theme so the change is visible right away.
            binding.switchNightMode.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    mPreferences.setStringValue(PrefKeys.KEY_PREF_NIGHT_MODE, NIGHT_MODE_YES)
                    Global.shouldEnableDarkMode(Global.Companion.DarkModeConfig.YES)
                    mIMainActivity?.changeTheme()
                } else {
                    mPreferences.setStringValue(PrefKeys.KEY_PREF_NIGHT_MODE, NIGHT_MODE_NO)
                    Global.shouldEnableDarkMode(Global.Companion.DarkModeConfig.NO)
                    mIMainActivity?.changeTheme()
                }
            }

            // A missing notification preference counts as off.
            binding.switchNotifications.isChecked = mPreferences.getBooleanValue(PrefKeys.KEY_PREF_ENABLE_NOTIFICATION, false)
            binding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
                binding.switchNotifications.isChecked = isChecked
                mPreferences.setBooleanValue(PrefKeys.KEY_PREF_ENABLE_NOTIFICATION, isChecked)
            }
        }
        // Set outside the preferences block so the label always gets a value, which is Medium when
        // no preferences are available.
        binding.tvFontSize.text = preferredFont()
    }

    /**
     * Maps the stored font style to a display label by its enum name: for example, FontStyle.Large
     * gives R.string.large. A null style, a missing host, or any other name falls back to Medium.
     */
    private fun preferredFont(): String {
        var  fontSize = getString(R.string.medium)
        mIMainActivity?.preferences?.let { mPreferences ->
            Log.d(TAG, "preferredFont: ${mPreferences.fontStyle}")
            fontSize = when(mPreferences.fontStyle?.name) {
                "Small" -> getString(R.string.small)
                "Large" -> getString(R.string.large)
                "XLarge" -> getString(R.string.xLarge)
                else -> getString(R.string.medium)
            }
        }
        return fontSize
    }

    /**
     * Connects the toolbar back arrow, the two popup triggers, the three information screens, and
     * the unique-code dialog.
     */
    private fun setClickListener() {
         binding.topAppBar.setNavigationOnClickListener {
             requireActivity().onBackPressed()
        }

        binding.tvLanguageVersion.setOnClickListener {
            changeLanguage()
        }

        binding.tvFontSize.setOnClickListener {
            changeFontSize()
        }

        binding.tvAboutTheApp.setOnClickListener {
            Global.changeFragment(requireActivity(), AboutFragment())
        }

        binding.tvPrivacyPoilicy.setOnClickListener {
            Global.changeFragment(requireActivity(), PrivacyPolicyFragment())
        }

        binding.tvContactInfo.setOnClickListener {
            Global.changeFragment(requireActivity(), ContactInformationFragment())
        }

        binding.tvUniqueCode.setOnClickListener {
            showUniqueCodeDialog()
        }
    }

    /**
     * Clearing the menu here keeps option items from other screens out of the toolbar while this
     * fragment is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * Only the home item is handled, as a back press; returning false for any other item lets
     * other handlers process it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return false
    }

    private fun changeLanguage() {
        // The first tap builds and shows the popup; later taps reuse the same window, so its
        // listener and radio state stay as they were when it was built.
        if (versionPopupWindow == null) {
            showLanguageSelector()
        } else {
            versionPopupWindow!!.showAsDropDown(binding.tvLanguageVersion, -153, 0)
        }
    }

    private fun changeFontSize() {
        if (changeFontPopupWindow == null) {
            showFontSizeSelector()
        } else {
            changeFontPopupWindow!!.showAsDropDown(binding.tvFontSize, -153, 0)
        }
    }

    private fun validateToGetUniqueCode() {
        // Trimming drops leading and trailing spaces and control characters before the length
        // check.
        val mPhoneNumber = etPhone!!.text.toString().trim { it <= ' ' }
        if (mPhoneNumber.isEmpty()) {
            etPhone!!.error = getString(R.string.phoneNumRequired)
        } else if (mPhoneNumber.length < 9) {
            etPhone!!.error = getString(R.string.minimumDigitRequire)
        } else {
            btSubmit!!.visibility = View.INVISIBLE
            progressSubmit?.visibility = View.VISIBLE
            // The submit button is hidden and the spinner shown first, so the request starts two
            // seconds after a valid submit; a second tap is not possible while the button is
            // hidden.
            Handler().postDelayed({ getUniqueCode(mPhoneNumber) }, 2000)
        }
    }

    private fun getUniqueCode(mPhoneNumber: String) {
        val params: MutableMap<String, RequestBody> = HashMap()
        val mApiKeyFileBody = "YOUR_API_KEY".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The number is sent with "01" in front, so an input of "712345678" is posted as
        // "01712345678".
        val mPhoneNo = ("01$mPhoneNumber").toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["key"] = mApiKeyFileBody
        params["phone"] = mPhoneNo
        // Sends the form as a multipart request; the response comes back through onSuccessResponse
        // or onErrorResponse carrying SubmitCodeValidate as the request code.
        RetrofitService(lifecycleActivity, "extras/campaign", 2, SubmitCodeValidate, params, this@SettingsFragment).callService(false)
    }

    private fun showLanguageSelector() {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_language_selector, null)

        val rgLanguageSelector = popupView.findViewById<RadioGroup>(R.id.rg_language_selector)
        val rbBangla = popupView.findViewById<RadioButton>(R.id.rb_bangla)
        val rbEnglish = popupView.findViewById<RadioButton>(R.id.rb_english)
        // The radio buttons reflect the stored language, and both reads default to "bn". A stored
        // value that is neither "bn" nor "en" leaves both buttons unchecked.
        rbBangla.isChecked = (mIMainActivity?.preferences?.getStringValue(PrefKeys.KEY_PREF_APP_LANGUAGE, "bn") == "bn")
        rbEnglish.isChecked = (mIMainActivity?.preferences?.getStringValue(PrefKeys.KEY_PREF_APP_LANGUAGE, "bn") == "en")

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        versionPopupWindow = PopupWindow(popupView, width, height)
        versionPopupWindow!!.isOutsideTouchable = true
        versionPopupWindow!!.isFocusable = true

        // Important: make sure background is set (null or ColorDrawable)
        versionPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Show anchored to the language label
        versionPopupWindow!!.showAsDropDown(binding.tvLanguageVersion, -153, 0)
        // The listener is set after the initial check state, so building the popup does not itself
        // trigger a language change. The order in each branch is to save the language, close the
        // popup, apply the locale through Global, and then notify the host.
        rgLanguageSelector.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.rb_bangla -> {
                    mIMainActivity?.preferences?.setStringValue(PrefKeys.KEY_PREF_APP_LANGUAGE, "bn")
                    versionPopupWindow!!.dismiss()
                    Global.changeLanguage(requireActivity(), "bn")
                    mIMainActivity?.onLanguageChange("bn")
                }
                R.id.rb_english -> {
                    mIMainActivity?.preferences?.setStringValue(PrefKeys.KEY_PREF_APP_LANGUAGE, "en")
                    versionPopupWindow!!.dismiss()
                    Global.changeLanguage(requireActivity(), "en")
                    mIMainActivity?.onLanguageChange("en")
                }
            }
        }
    }

    private fun showFontSizeSelector() {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_font_size_selector, null)

        // The group in the font layout uses the id rg_language_selector, which is what this lookup
        // relies on.
        val rgLanguageSelector = popupView.findViewById<RadioGroup>(R.id.rg_language_selector)
        val rbSmall = popupView.findViewById<RadioButton>(R.id.rb_small)
        val rbMedium = popupView.findViewById<RadioButton>(R.id.rb_medium)
        val rbLarge = popupView.findViewById<RadioButton>(R.id.rb_large)
        val rbXLarge = popupView.findViewById<RadioButton>(R.id.rb_Xlarge)

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        changeFontPopupWindow = PopupWindow(popupView, width, height)
        changeFontPopupWindow!!.isOutsideTouchable = true
        changeFontPopupWindow!!.isFocusable = true

        // Important: make sure background is set (null or ColorDrawable)
        changeFontPopupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        changeFontPopupWindow!!.showAsDropDown(binding.tvFontSize, -153, 0)

        // Pre-selects the stored size before the listener is attached, so this selection does not
        // save anything or rebuild the theme; a null or unknown style selects Medium.
        when(mIMainActivity?.preferences?.fontStyle?.name) {
            "Small" -> {
                rbSmall.isChecked = true
            }
            "Large" -> rbLarge.isChecked = true
            "XLarge" -> rbXLarge.isChecked = true
            else -> rbMedium.isChecked = true
        }

        // Each branch updates the label, saves the matching FontStyle, closes the popup if it is
        // still showing, and asks the host to rebuild its theme.
        rgLanguageSelector.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.rb_small -> {
                    binding.tvFontSize.text = getString(R.string.small)
                    mIMainActivity?.preferences?.fontStyle = FontStyle.Small
                    if (changeFontPopupWindow!!.isShowing) changeFontPopupWindow!!.dismiss()
                    mIMainActivity?.changeTheme()
                }
                R.id.rb_medium -> {
                    binding.tvFontSize.text = getString(R.string.medium)
                    mIMainActivity?.preferences?.fontStyle = FontStyle.Medium
                    if (changeFontPopupWindow!!.isShowing) changeFontPopupWindow!!.dismiss()
                    mIMainActivity?.changeTheme()
                }
                R.id.rb_large -> {
                    binding.tvFontSize.text = getString(R.string.large)
                    mIMainActivity?.preferences?.fontStyle = FontStyle.Large
                    if (changeFontPopupWindow!!.isShowing) changeFontPopupWindow!!.dismiss()
                    mIMainActivity?.changeTheme()
                }
                R.id.rb_Xlarge -> {
                    binding.tvFontSize.text = getString(R.string.xLarge)
                    mIMainActivity?.preferences?.fontStyle = FontStyle.XLarge
                    if (changeFontPopupWindow!!.isShowing) changeFontPopupWindow!!.dismiss()
                    mIMainActivity?.changeTheme()
                }
            }
        }
    }

    /**
     * Builds a fresh dialog on every tap and points the shared view fields at its views, which
     * replaces the views held from any earlier dialog.
     */
    private fun showUniqueCodeDialog() {
        if (lifecycleActivity != null) {
            val mUniqueCodeDialog = Dialog(requireActivity())
            mUniqueCodeDialog.setCancelable(true)
            mUniqueCodeDialog.setContentView(R.layout.dialog_unique_code)
            if (mUniqueCodeDialog.window != null) {
                val window = mUniqueCodeDialog.window
                window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.attributes.gravity = Gravity.CENTER_VERTICAL
            }
            // Each lookup may return null if the layout lacks that id; the later code reads
            // etPhone and btSubmit with non-null assertions, so both ids must exist in
            // dialog_unique_code.
            etPhone = mUniqueCodeDialog.findViewById(R.id.et_phone)
            btSubmit = mUniqueCodeDialog.findViewById(R.id.bt_submit)
            gpInput = mUniqueCodeDialog.findViewById(R.id.gp_input)
            tvMessage = mUniqueCodeDialog.findViewById(R.id.tv_message)
            progressSubmit = mUniqueCodeDialog.findViewById(R.id.progress_submit)

            // Input is validated before any request is sent.
            btSubmit?.setOnClickListener {
                validateToGetUniqueCode()
            }

            mUniqueCodeDialog.show()

            // Text Change Listener on phone number field
            etPhone?.addTextChangedListener(object : TextWatcherAdapter() {
                // Typing hides any earlier server message, so a stale error does not stay next to
                // an edited number.
                override fun afterTextChanged(s: Editable) {
                    if (tvMessage != null && tvMessage!!.visibility == View.VISIBLE) {
                        tvMessage!!.visibility = View.GONE
                    }
                }
            })
        }
    }


    /*
                                    REST API RESPONSE CALLBACKS
       *--------------------------------------------------------------------------------------*/
    override fun onSuccessResponse(response: String, requestCode: Int, responseCode: Int) {
        // Only SubmitCodeValidate is handled; results with any other request code are ignored.
        when (requestCode) {
            SubmitCodeValidate -> {
                // The loading state is undone before parsing, so the button comes back even if the
                // body is not valid JSON.
                progressSubmit?.visibility = View.GONE
                btSubmit?.visibility = View.VISIBLE
                Log.d(TAG, "getCoupanCode $response")
                try {
                    val jsonObject = JSONObject(response)
                    val sSuccess = jsonObject.optString("success")
                    val sValidity = jsonObject.optString("validity")
                    val sError = jsonObject.optString("error")

                    Log.d(TAG, "success$sSuccess")
                    Log.d(TAG, "validity$sValidity")
                    Log.d(TAG, "error$sError")

                    // optString gives an empty string for an absent key, so this branch runs only
                    // when the response carries a non-empty error. If tvMessage is null, execution
                    // continues into the success handling below.
                    if (sError.isNotEmpty()) {
                        if (tvMessage != null) {
                            tvMessage!!.visibility = View.VISIBLE
                            tvMessage!!.text = sError
                            return
                        }
                    }

                    // On success, the message replaces the input group and the submit button,
                    // which ends the flow in this dialog.
                    tvMessage?.text = sSuccess
                    tvMessage?.visibility = View.VISIBLE
                    gpInput?.visibility = View.GONE
                    btSubmit?.visibility = View.GONE
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Any failure only restores the submit button so the user can retry; no message is shown.
     */
    override fun onErrorResponse(response: String, requestCode: Int, responsecode: Int) {
        progressSubmit?.visibility = View.GONE
        btSubmit?.visibility = View.VISIBLE
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with a ClassCastException if the host activity does not implement
        // IMainActivity.
        mIMainActivity = context as IMainActivity
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference here means callbacks that run after detach skip every
        // preferences access that uses a safe call.
        mIMainActivity = null
    }

    companion object {
        /**
         * The night mode values are the strings stored under KEY_PREF_NIGHT_MODE; init checks
         * against NIGHT_MODE_YES ignoring case, and NIGHT_MODE_NO is the default when nothing is
         * stored.
         */
        private const val TAG = "SettingsFragment"
        const val NIGHT_MODE_YES = "YES"
        const val NIGHT_MODE_NO = "NO"

        // Coupan Code
        private const val SubmitCodeValidate = 1
    }
}
