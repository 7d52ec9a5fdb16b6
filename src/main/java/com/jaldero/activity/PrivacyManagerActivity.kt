package com.jaldero.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import app.listing.OnClickDispatcher
import app.tabs.BaseActivity
import com.jaldero.R

/**
 * The privacy settings screen; its delete-account button opens DeleteAccountActivity
 * (OnClickDispatcher kind 17).
 */
class PrivacyManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        val deleteButton = Button(this)
        deleteButton.setText(R.string.delete_account_button)
        deleteButton.setOnClickListener(OnClickDispatcher(17, this))
        layout.addView(deleteButton)
        setContentView(layout)
    }
}
