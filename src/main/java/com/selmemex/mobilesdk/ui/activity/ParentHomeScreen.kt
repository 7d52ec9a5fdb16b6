/*
 * Hosts the consent privacy manager screen: a navigation host for the notice and
 * manage-preferences screens, plus a bottom bar with three action buttons and a close icon.
 * onCreate inflates the binding and starts two VendorFetcher calls, one for the vendor list and
 * one for the configuration. If SdkHolder is not ready, each call gets an SdkException instead of
 * data. setUpScreen then needs the binding and the ConfigHolder values in place: it fills the
 * constraint sets, wires listeners and applies colours, fonts and text. User actions end in
 * submitConsent, denyAll or saveAndExit, which start a main-thread coroutine to send the result
 * and call finish(); onDestroy clears the shared ConfigHolder fields.
 */
package com.selmemex.mobilesdk.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import bindings.HomeScreenBinding
import callbacks.FullStateListener
import com.selmemex.mobilesdk.R
import com.selmemex.mobilesdk.model.ConsentData
import com.selmemex.mobilesdk.util.AutoFitTextView
import consent.ConsentSettings
import core.ConfigHolder
import core.SdkHolder
import dialog.ConfirmDialog
import errors.SdkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ButtonClickListener
import listeners.NavigationDestinationListener
import listeners.NotifyListener
import listeners.VendorFetcher
import logging.AppLog
import results.ResultHolder
import styling.applyBackgroundColor
import styling.applyButtonTextColor
import styling.applyLinkTextColor
import styling.applyTextColor
import styling.isDarkMode
import styling.isLight
import styling.setFont
import styling.setShadow

/**
 * Implements FullStateListener with an empty onFullStateChanged, so switching between the full and
 * half layouts is done only through applyConstraintSet.
 */
class ParentHomeScreen : AppCompatActivity(), FullStateListener {

    /**
     * Assigned in onCreate; reading it earlier, including from setUpScreen or syncTextSizes,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeScreenBinding
    /**
     * Null until setUpScreen runs and again after onDestroy. onBackPressed and
     * getCurrentScreenType read it with safe calls, so a null controller falls into their else
     * branches.
     */
    var navController: NavHostController? = null
    /**
     * Computed once in onCreate and used by the three dialog builders to choose darkMode or
     * normalMode colours.
     */
    var isDarkMode: Boolean = false
    /**
     * Set to true in both branches of showSaveAndExitDialog, just before submitConsent.
     */
    var exitConfirmed = false
    var flagI0: Boolean = false
    var flagK0: Boolean = false
    var flagL0: Boolean = false
    var flagM0: Boolean = false
    var flagE0: Boolean = true
    var flagF0: Boolean = true

    companion object {
        const val initialValue = 0

        /**
         * Static so Java callers can use ParentHomeScreen.setUpScreen(activity). The body runs
         * inside activity.run, so bare names such as binding, window and resources resolve to that
         * activity.
         */
        @JvmStatic
        fun setUpScreen(activity: ParentHomeScreen) {
            activity.run {
                // Both sets are filled from their layout files before applyConstraintSet reads
                // them; until then they hold no constraints.
                fullStateConstraints.clone(
                    this,
                    R.layout.lr_privacy_manager_bottom_parent_full_state
                )
                halfStateConstraints.clone(
                    this,
                    R.layout.lr_privacy_manager_bottom_parent_half_state
                )
                // fullStateExpanded starts as true, so the first layout applied is the full-state
                // one.
                applyConstraintSet(fullStateExpanded)

                // The plain cast requires a fragment with this id in the inflated layout; if it is
                // missing or of another type, the cast throws and setup stops here.
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.lrNavigationHostFragment) as NavHostFragment

                navController = navHostFragment.navController
                navController?.addOnDestinationChangedListener(
                    NavigationDestinationListener(
                        this
                    )
                )
                // The integer passed to each listener tells the shared listener class which view
                // fired. Here the second button gets 0, the close icon gets 1, and the notify
                // listeners get 0, 1 and 2 for the second, first and third buttons.
                binding.clHomeScreenNavigation.pmSecondTv.setOnClickListener(ButtonClickListener(this, 0))
                binding.pmHsHeaderLayout.pmHeaderCloseIv.setOnClickListener(ButtonClickListener(this, 1))
                binding.clHomeScreenNavigation.pmSecondTv.setNotifyListener(NotifyListener(this, 0))
                binding.clHomeScreenNavigation.pmFirstTv.setNotifyListener(NotifyListener(this, 1))
                binding.clHomeScreenNavigation.pmThirdTv.setNotifyListener(NotifyListener(this, 2))
                // The whole styling block is skipped when uiConfig is null. Inside it, bare names
                // such as headerColor and acceptButton are read from the uiConfig.
                ConfigHolder.uiConfig?.run {
                    // A light header gets the dark close icon so the icon stays visible against
                    // it.
                    if (isLight(headerColor)) {
                        binding.pmHsHeaderLayout.pmHeaderCloseIv.setImageResource(R.drawable.lr_privacy_manager_ic_close_24px_dark)
                    }
                    if (ConfigHolder.configuration?.uiConfig?.globalUiConfig?.headerShowLogo == true) {
                        binding.pmHsHeaderLayout.pmHeaderLogoIv.visibility = View.VISIBLE
                        // Logo loading runs in a new main-dispatcher coroutine, so setUpScreen
                        // returns without waiting for it. Here this@run names the innermost run
                        // receiver, the uiConfig.
                        CoroutineScope(Dispatchers.Main).launch {
                            loadHeaderLogo(this@run, activity)
                        }
                    }

                    applyBackgroundColor(binding.pmHsParentLayout, backgroundColor)
                    applyBackgroundColor(binding.clHomeScreenNavigation.root, backgroundColor)
                    applyBackgroundColor(binding.pmHsHeaderLayout.root, headerColor)

                    applyLinkTextColor(
                        binding.clHomeScreenNavigation.pmHsFirstNavLink,
                        navigationLinkFontColor
                    )

                    applyLinkTextColor(
                        binding.clHomeScreenNavigation.pmHsSecondNavLink,
                        navigationLinkFontColor
                    )

                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, such as "#12". The error is logged and styling continues with the next
                    // step.
                    try {
                        if (!headerColor.isNullOrBlank()) {
                            window?.statusBarColor = Color.parseColor(headerColor)
                            window?.navigationBarColor = Color.parseColor(headerColor)
                        }
                        if (isLight(headerColor)) {
                            // This assignment replaces every system UI flag with only the
                            // light-status-bar flag.
                            window?.decorView?.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    } catch (e: IllegalArgumentException) {
                        AppLog.w(activity, "Status bar color error: $e")
                    } catch (e: NullPointerException) {
                        AppLog.w(activity, "Status bar color null: $e")
                    }
                    applyTextColor(binding.clHomeScreenNavigation.pmSecondTv, acceptButton?.textColor)
                    // If the button background is not a GradientDrawable, this is null, and the
                    // colour, stroke and corner radius steps below all do nothing.
                    val secondGradientDrawable =
                        binding.clHomeScreenNavigation.pmSecondTv.background.current as? GradientDrawable
                    // The three steps share one try. A bad bgColor string therefore also skips the
                    // stroke and the corner radius for this button.
                    try {
                        if (!ConfigHolder.uiConfig?.acceptButton?.bgColor.isNullOrBlank()
                            && secondGradientDrawable != null
                        ) {
                            secondGradientDrawable.setColor(
                                Color.parseColor(
                                    ConfigHolder.uiConfig?.acceptButton?.bgColor
                                )
                            )
                        }
                        if (!ConfigHolder.uiConfig?.acceptButton?.strokeColor.isNullOrBlank()
                            && secondGradientDrawable != null
                        ) {
                            // The stroke width of 1 is in pixels.
                            secondGradientDrawable.setStroke(
                                1,
                                Color.parseColor(
                                    ConfigHolder.uiConfig?.acceptButton?.strokeColor
                                )
                            )
                        }
                        secondGradientDrawable?.cornerRadius =
                            resources.getDimension(R.dimen.lr_privacy_manager_border_radius)
                    } catch (exp: IllegalArgumentException) {
                        AppLog.w(activity, "Accept all btn color error: $exp")
                    } catch (exp: Exception) {
                        AppLog.e(
                            activity,
                            "Error occurred during setting accept button."
                        )
                    }

                    // Each button takes the text colour of its own config entry: second uses
                    // acceptButton, third uses saveAndExitButton and first uses denyButton.
                    applyButtonTextColor(binding.clHomeScreenNavigation.pmSecondTv, acceptButton?.textColor)
                    applyButtonTextColor(binding.clHomeScreenNavigation.pmThirdTv, saveAndExitButton?.textColor)
                    applyButtonTextColor(binding.clHomeScreenNavigation.pmFirstTv, denyButton?.textColor)

                    // A shadow is set only when showShadow is non-null; a null value leaves the
                    // view as laid out.
                    acceptButton?.showShadow?.let {
                        setShadow(
                            binding.clHomeScreenNavigation.pmSecondTv,
                            it
                        )
                    }
                    denyButton?.showShadow?.let {
                        setShadow(
                            binding.clHomeScreenNavigation.pmFirstTv,
                            it
                        )
                    }
                    saveAndExitButton?.showShadow?.let {
                        setShadow(
                            binding.clHomeScreenNavigation.pmThirdTv,
                            it
                        )
                    }
                }

                // The navigation links use the bold font name and the three buttons use the
                // semi-bold one. The block is skipped when globalUiConfig is null.
                ConfigHolder.configuration?.uiConfig?.globalUiConfig?.run {
                    binding.clHomeScreenNavigation.pmHsFirstNavLink.setFont(androidCustomFont?.androidBoldFontName)
                    binding.clHomeScreenNavigation.pmHsSecondNavLink.setFont(androidCustomFont?.androidBoldFontName)

                    binding.clHomeScreenNavigation.pmFirstTv.setFont(androidCustomFont?.androidSemiBoldFontName)
                    binding.clHomeScreenNavigation.pmSecondTv.setFont(androidCustomFont?.androidSemiBoldFontName)
                    binding.clHomeScreenNavigation.pmThirdTv.setFont(androidCustomFont?.androidSemiBoldFontName)
                }
                // Missing accessibility strings become empty content descriptions. acceptAll is
                // assigned as it is.
                ConfigHolder.langLocalization?.run {
                    binding.clHomeScreenNavigation.pmSecondTv.text = acceptAll
                    binding.clHomeScreenNavigation.pmSecondTv.contentDescription = accessibilityAccept ?: ""
                    binding.clHomeScreenNavigation.root.contentDescription = accessibilityWindow ?: ""
                    binding.pmHsHeaderLayout.pmHeaderCloseIv.contentDescription = accessibilityClose ?: ""
                }
            }

        }

        /**
         * Reads each button's current text size in pixels and applies the smallest to all three.
         * For example, sizes 42, 36 and 39 become 36, 36 and 36. COMPLEX_UNIT_PX keeps the value
         * from being scaled again. The !! cannot fail because the list always has three elements.
         */
        @JvmStatic
        fun syncTextSizes(activity: ParentHomeScreen) {
            val sizes = listOf(
                activity.binding.clHomeScreenNavigation.pmFirstTv.textSize,
                activity.binding.clHomeScreenNavigation.pmSecondTv.textSize,
                activity.binding.clHomeScreenNavigation.pmThirdTv.textSize
            )
            sizes.minOrNull()!!.let {
                activity.binding.clHomeScreenNavigation.pmFirstTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it
                )
                activity.binding.clHomeScreenNavigation.pmSecondTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it
                )
                activity.binding.clHomeScreenNavigation.pmThirdTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it
                )
            }
        }
    }

    /**
     * Passed to applyConstraintSet in setUpScreen: true picks fullStateConstraints and false picks
     * halfStateConstraints.
     */
    var fullStateExpanded = true
    val fullStateConstraints = ConstraintSet()
    val halfStateConstraints = ConstraintSet()
    /**
     * Read only on managePreferencesScreen: false makes the back key show the dialog, and true
     * lets the default back handling run.
     */
    var backDialogEnabled: Boolean = true

    /**
     * beginDelayedTransition is called before the constraints change so the change is animated.
     * setConstraintSet(null) removes any set the layout has stored, so only the set just applied
     * takes effect, and requestLayout asks for a new layout pass with it.
     */
    fun applyConstraintSet(expanded: Boolean) {
        TransitionManager.beginDelayedTransition(binding.clHomeScreenNavigation.root)
        with(binding.clHomeScreenNavigation.root) {
            if (expanded) fullStateConstraints.applyTo(this) else halfStateConstraints.applyTo(this)
            setConstraintSet(null)
            requestLayout()
        }
    }

    override fun onFullStateChanged(expanded: Boolean) {
    }

    /**
     * On noticeScreen the back key always opens the dialog. On managePreferencesScreen it opens
     * the dialog only when backDialogEnabled is false. Any other destination, or no controller,
     * uses the default behaviour.
     */
    override fun onBackPressed() {

        val currentScreenId = navController?.currentDestination?.id

        when (currentScreenId) {
            R.id.noticeScreen -> {
                showBackButtonDialog()
            }
            R.id.managePreferencesScreen -> {
                when (backDialogEnabled) {
                    false -> {
                        showBackButtonDialog()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The binding is inflated before setContentView and before anything else touches it. The two
     * ResultHolder objects are shared by both fetchers, passed in a different order to each.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isDarkMode = isDarkMode(applicationContext)
        binding = HomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val consentStringError = ResultHolder()
        val configError = ResultHolder()
        VendorFetcher(
            consentStringError,
            configError,
            this
        ).apply {
            // When the SDK is not ready, the error is logged and also passed to fetch with null
            // data. The fetcher is still called in both cases.
            if (!SdkHolder.isReady) {
                SdkHolder.logError(
                    SdkException("Error while fetching global vendor list. SDK not ready yet.")
                )
                fetch(
                    null,
                    SdkException("Error while fetching global vendor list. SDK not ready yet.")
                )
            } else {
                fetch(SdkHolder.vendorSource?.vendorList, null)
            }
        }
        // The second fetcher gets the configuration from SdkHolder.configSource, or the not-ready
        // error, in the same way.
        VendorFetcher(
            configError,
            this@ParentHomeScreen,
            consentStringError
        ).run {
            if (!SdkHolder.isReady) {
                SdkHolder.logError(SdkException("Configuration can not be fetched until SDK is ready."))
                fetchConfig(null, SdkException("Configuration can not be fetched until SDK is ready."))
            } else {
                fetchConfig(SdkHolder.configSource?.configuration, null)
            }
        }
    }

    /**
     * ConfigHolder is shared state, so clearing it here leaves every cached value null for any
     * code that reads it after this activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        navController = null

        ConfigHolder.uiConfig = null
        ConfigHolder.langLocalization = null
        ConfigHolder.configuration = null
        ConfigHolder.vendorList = null
        ConfigHolder.cachedData = null
        ConfigHolder.cachedSelection = null
    }

    /**
     * SdkHolder.isForeground is true only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        SdkHolder.isForeground = true
    }

    override fun onStop() {
        super.onStop()
        SdkHolder.isForeground = false
    }

    /**
     * Builds ConsentData from the current ConfigHolder values. ConsentSettings holds the non-IAB
     * vendor flag and the publisher flag.
     */
    fun submitConsent() {
        val consentData = ConsentData(
            ConfigHolder.consentString,
            ConfigHolder.tcfPolicyVersion,
            ConfigHolder.cmpSdkId,
            ConfigHolder.allowedVendorIds,
            ConfigHolder.allowedPurposeIds,
            ConsentSettings(ConfigHolder.isNonIabVendorAccepted, ConfigHolder.isPublisherTCAccepted)
        )
        // With purpose-one treatment on, purpose 1 is added if any allowed vendor lists purpose 1,
        // or if hasPurpose(1) holds and non-IAB vendors are accepted. For example, vendors 5 with
        // purposes [1, 2] and 8 with [3], plus allowed ids {8}, give candidates [5] and p1Allowed
        // false, so only the second condition can add purpose 1.
        if (ConfigHolder.configuration?.consentDataConfig?.purposeOneTreatment == true) {
            val purposeOneTreatmentVendor =
                ConfigHolder.vendorList?.vendorsList?.filter {
                    it.purposes?.contains(1) == true
                }?.map {
                    it.id
                }
            // A null vendor list gives null here, which the == true check treats as not allowed.
            val p1Allowed = purposeOneTreatmentVendor?.any {
                ConfigHolder.allowedVendorIds.contains(it)
            }
            if (p1Allowed == true || (ConfigHolder.hasPurpose(1) && ConfigHolder.isNonIabVendorAccepted)) {
                consentData.purposesAllowed.add(1)
            }
        }
        // The screen type is read now, while the current destination is still the one the user
        // acted on.
        val screenType = getCurrentScreenType()
        // This scope is not tied to the activity, so sendConsent goes on after finish().
        // Main-dispatcher launches start after the current main-thread work returns.
        CoroutineScope(Dispatchers.Main).launch {
            sendConsent(consentData, screenType, this@ParentHomeScreen)
        }
        finish()
    }

    /**
     * Returns 1 for noticeScreen and 2 for any other destination, including when there is no
     * controller or destination.
     */
    fun getCurrentScreenType(): Int {
        return when (navController?.currentDestination?.id) {
            R.id.noticeScreen -> 1
            else -> 2
        }
    }

    /**
     * Opens a one-button ConfirmDialog with colours chosen by isDarkMode and the regular font; a
     * missing font name becomes an empty string.
     */
    fun showBackButtonDialog() {
        val message = ConfigHolder.langLocalization?.backButtonDialogTitle
        val messageDescription = ConfigHolder.langLocalization?.backButtonDialogBody
        val buttonText = ConfigHolder.langLocalization?.backButtonDialogButton
        val messageColor =
            if (isDarkMode) ConfigHolder.configuration?.uiConfig?.darkMode?.accentFontColor else ConfigHolder.configuration?.uiConfig?.normalMode?.accentFontColor
        val backgroundColor =
            if (isDarkMode) ConfigHolder.configuration?.uiConfig?.darkMode?.headerColor else ConfigHolder.configuration?.uiConfig?.normalMode?.headerColor
        val regularFont =
            ConfigHolder.configuration?.uiConfig?.globalUiConfig?.androidCustomFont?.androidRegularFontName
                ?: ""
        ConfirmDialog(
            this,
            message,
            messageDescription,
            buttonText,
            messageColor,
            backgroundColor,
            regularFont
        ).show()
    }

    /**
     * Only an explicit true enables the dialog; false or null calls denyAll at once. If
     * langLocalization is null in the dialog case, nothing is shown and denyAll is not called.
     */
    fun showDenyAllDialog() {
        if (ConfigHolder.configuration?.uiConfig?.globalUiConfig?.denyAllDialogEnabled != true) {
            denyAll()
        } else {
            ConfigHolder.langLocalization?.run {
                val message = denyAll ?: ""
                val messageDescription = denyAllDescription ?: ""
                val positiveButtonText = deny ?: ""
                val negativeButtonText = cancel ?: ""
                val messageColor =
                    if (isDarkMode) ConfigHolder.configuration?.uiConfig?.darkMode?.accentFontColor else ConfigHolder.configuration?.uiConfig?.normalMode?.accentFontColor
                val backgroundColor =
                    if (isDarkMode) ConfigHolder.configuration?.uiConfig?.darkMode?.headerColor else ConfigHolder.configuration?.uiConfig?.normalMode?.headerColor
                val regularFont =
                    ConfigHolder.configuration?.uiConfig?.globalUiConfig?.androidCustomFont?.androidRegularFontName
                        ?: ""
                ConfirmDialog(
                    this@ParentHomeScreen,
                    message,
                    messageDescription,
                    positiveButtonText,
                    negativeButtonText,
                    messageColor,
                    backgroundColor,
                    regularFont
                ) {
                    // Qualified because the localization receiver also has a member named denyAll,
                    // read above as the title.
                    this@ParentHomeScreen.denyAll()
                }.show()
            }
        }
    }

    /**
     * With the dialog off, consent is submitted at once; otherwise it is submitted only from the
     * positive button. Both paths call submitConsent, not saveAndExit.
     */
    fun showSaveAndExitDialog() {
        if (ConfigHolder.configuration?.uiConfig?.globalUiConfig?.saveAndExitDialogEnabled != true) {
            exitConfirmed = true
            submitConsent()
        } else {
            val message = ConfigHolder.langLocalization?.exitButtonBoxTitle ?: ""
            val messageDescription = ConfigHolder.langLocalization?.exitButtonBoxDescription ?: ""
            val positiveButtonText = ConfigHolder.langLocalization?.ok ?: ""
            val negativeButtonText = ConfigHolder.langLocalization?.cancel ?: ""
            val messageColor =
                if (isDarkMode) ConfigHolder.configuration?.uiConfig?.darkMode?.accentFontColor else ConfigHolder.configuration?.uiConfig?.normalMode?.accentFontColor
            val backgroundColor =
                if (isDarkMode) ConfigHolder.configuration?.uiConfig?.darkMode?.headerColor else ConfigHolder.configuration?.uiConfig?.normalMode?.headerColor
            val regularFont =
                ConfigHolder.configuration?.uiConfig?.globalUiConfig?.androidCustomFont?.androidRegularFontName
                    ?: ""
            ConfirmDialog(
                this,
                message,
                messageDescription,
                positiveButtonText,
                negativeButtonText,
                messageColor,
                backgroundColor,
                regularFont
            ) {
                exitConfirmed = true
                submitConsent()
            }.show()
        }
    }

    /**
     * Same pattern as denyAll: the screen type is taken first, sendSaveAndExit runs in a detached
     * main-thread coroutine, and finish() is called right away.
     */
    fun saveAndExit() {
        val screenType = getCurrentScreenType()
        CoroutineScope(Dispatchers.Main).launch {
            sendSaveAndExit(screenType)
        }
        finish()
    }

    fun denyAll() {
        val screenType = getCurrentScreenType()
        CoroutineScope(Dispatchers.Main).launch {
            sendDenyAll(screenType)
        }
        finish()
    }

    /**
     * Styles the deny button the same way setUpScreen styles the accept button, but sets no
     * shadow. The text colour is applied after the try, so it is still set when a colour string
     * fails to parse.
     */
    fun setupDenyButton(textView: AutoFitTextView) {
        val denyGradientDrawable = textView.background.current as? GradientDrawable
        try {
            if (!ConfigHolder.uiConfig?.denyButton?.bgColor.isNullOrBlank()
                && denyGradientDrawable != null
            ) {
                denyGradientDrawable.setColor(
                    Color.parseColor(
                        ConfigHolder.uiConfig?.denyButton?.bgColor
                    )
                )
            }
            if (!ConfigHolder.uiConfig?.denyButton?.strokeColor.isNullOrBlank()
                && denyGradientDrawable != null
            ) {
                denyGradientDrawable.setStroke(
                    1,
                    Color.parseColor(
                        ConfigHolder.uiConfig?.denyButton?.strokeColor
                    )
                )
            }
            denyGradientDrawable?.cornerRadius =
                resources.getDimension(R.dimen.lr_privacy_manager_border_radius)
        } catch (exp: IllegalArgumentException) {
            AppLog.w(this@ParentHomeScreen, "Deny btn color error: $exp")
        } catch (exp: Exception) {
            AppLog.e(this@ParentHomeScreen, "Error occurred during setting deny button.")
        }
        applyTextColor(textView, ConfigHolder.uiConfig?.denyButton?.textColor)
    }

    /**
     * Unlike the bgColor step, strokeColor.let has no safe call, so the block also runs for null
     * and relies on the isNullOrBlank check. The shadow setting defaults to false, so setShadow is
     * always called.
     */
    fun setupManageSettingsButton(textView: AutoFitTextView) {
        val manageSettingsGradientDrawable = textView.background.current as? GradientDrawable
        try {
            if (!ConfigHolder.uiConfig?.manageSettingsBtn?.bgColor.isNullOrBlank()
                && manageSettingsGradientDrawable != null
            ) {
                manageSettingsGradientDrawable.setColor(
                    Color.parseColor(
                        ConfigHolder.uiConfig?.manageSettingsBtn?.bgColor
                    )
                )
            }
            ConfigHolder.uiConfig?.manageSettingsBtn?.strokeColor.let {
                if (!it.isNullOrBlank() && manageSettingsGradientDrawable != null) {
                    manageSettingsGradientDrawable.setStroke(
                        1,
                        Color.parseColor(
                            ConfigHolder.uiConfig?.manageSettingsBtn?.strokeColor
                        )
                    )
                }
            }
            manageSettingsGradientDrawable?.cornerRadius =
                resources.getDimension(R.dimen.lr_privacy_manager_border_radius)
        } catch (exp: IllegalArgumentException) {
            AppLog.w(this@ParentHomeScreen, "Save and exit btn color error: $exp")
        } catch (exp: Exception) {
            AppLog.e(
                this@ParentHomeScreen,
                "Error occurred during setting manage settings button."
            )
        }
        val showShadow = ConfigHolder.uiConfig?.manageSettingsBtn?.showShadow ?: false
        setShadow(textView, showShadow)

        applyTextColor(textView, ConfigHolder.uiConfig?.manageSettingsBtn?.textColor)
    }

    /**
     * Same steps as the manage-settings button but without a shadow step. The warning text matches
     * the one in setupManageSettingsButton.
     */
    fun setupSaveAndExitButton(textView: AutoFitTextView) {
        val saveAndExitGradientDrawable = textView.background.current as? GradientDrawable
        try {
            if (!ConfigHolder.uiConfig?.saveAndExitButton?.bgColor.isNullOrBlank()
                && saveAndExitGradientDrawable != null
            ) {
                saveAndExitGradientDrawable.setColor(
                    Color.parseColor(
                        ConfigHolder.uiConfig?.saveAndExitButton?.bgColor
                    )
                )
            }
            ConfigHolder.uiConfig?.saveAndExitButton?.strokeColor.let {
                if (!it.isNullOrBlank() && saveAndExitGradientDrawable != null) {
                    saveAndExitGradientDrawable.setStroke(
                        1,
                        Color.parseColor(
                            ConfigHolder.uiConfig?.saveAndExitButton?.strokeColor
                        )
                    )
                }
            }
            saveAndExitGradientDrawable?.cornerRadius =
                resources.getDimension(R.dimen.lr_privacy_manager_border_radius)
        } catch (exp: IllegalArgumentException) {
            AppLog.w(this@ParentHomeScreen, "Save and exit btn color error: $exp")
        } catch (exp: Exception) {
            AppLog.e(
                this@ParentHomeScreen,
                "Error occurred during setting save and exit button."
            )
        }
        applyTextColor(textView, ConfigHolder.uiConfig?.saveAndExitButton?.textColor)
    }

}
