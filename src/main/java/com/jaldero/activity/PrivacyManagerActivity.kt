/*
 * Builds the settings list in code: one compact section per title, each given an action whose kind
 * is the title's index, followed by the delete-account button.
 */
package com.jaldero.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import app.listing.OnClickDispatcher
import app.tabs.BaseActivity
import app.tabs.PrivacyManagerAction
import com.jaldero.R
import search2.HiddenToggleView
import ui.binding.SearchListBinding

/**
 * The privacy settings screen: a section for each entry (PrivacyManagerAction kinds 0-5: consent
 * settings, privacy policy, feedback, car valuation, my cars, list your car), whose title opens it;
 * its delete-account button opens DeleteAccountActivity (OnClickDispatcher kind 17).
 */
class PrivacyManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        val titles = intArrayOf(R.string.privacy_consent_settings, R.string.privacy_policy, R.string.privacy_feedback,
            R.string.privacy_car_valuation, R.string.privacy_my_cars, R.string.privacy_list_your_car)
        // The kind comes from the position in titles, so the six titles get kinds 0 to 5.
        // Reordering titles changes which action each title opens.
        for ((kind, title) in titles.withIndex()) {
            // Inflated with layout as parent to get its layout params, but not attached; addView
            // below adds it.
            val section = SearchListBinding.bindCompact(layoutInflater.inflate(R.layout.search_list_compact, layout, false))
            HiddenToggleView(this, getString(title), section, false, PrivacyManagerAction(this, kind))
            layout.addView(section.view)
        }
        val deleteButton = Button(this)
        deleteButton.setText(R.string.delete_account_button)
        deleteButton.setOnClickListener(OnClickDispatcher(17, this))
        layout.addView(deleteButton)
        setContentView(layout)
    }
}
