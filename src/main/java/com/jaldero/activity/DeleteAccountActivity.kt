/*
 * Builds a message and a single button in code with no layout file, putting them in a vertical
 * stack.
 */
package com.jaldero.activity

import com.jaldero.R
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.listing.OnClickDispatcher
import app.tabs.BaseActivity

/**
 * Asks the user to confirm the deletion of the account; the button's handler (OnClickDispatcher
 * kind 15) deletes it on the server and shows the outcome.
 */
class DeleteAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        val message = TextView(this)
        message.setText(R.string.delete_account_message)
        layout.addView(message)
        val button = Button(this)
        button.setText(R.string.delete_account_button)
        // The handler receives this activity, so it can use it as the context for the delete
        // request and for showing the result.
        button.setOnClickListener(OnClickDispatcher(15, this))
        layout.addView(button)
        setContentView(layout)
    }
}
