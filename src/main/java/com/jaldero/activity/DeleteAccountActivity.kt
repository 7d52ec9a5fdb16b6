package com.jaldero.activity

import com.jaldero.R
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks2.SwitchLambda
import app.support.ApiClient
import app.tabs.BaseActivity
import app.util4.AppUtils2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Asks the user to confirm the deletion of the account; confirmed, the account is deleted on the
 * server and the outcome handed to SwitchLambda kind 9 (a failure when no user is logged in).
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
        button.setOnClickListener { deleteAccount() }
        layout.addView(button)
        setContentView(layout)
    }

    fun deleteAccount() {
        val onResult = SwitchLambda(9, this)
        val token = AppUtils2.getUserToken()
        if (token == null) {
            onResult.invoke(false)
            return
        }
        val request = Request.Builder()
            .url(ApiClient.buildApiUrl("/account") + "?user_token=" + token)
            .header("Authorization", "Token token=\"YOUR_API_TOKEN\"")
            .header("Accept", "application/vnd.carsite.v4")
            .header("Device", "Android")
            .delete(RequestBody.create(null, ByteArray(0)))
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onResult.invoke(false)
            }

            override fun onResponse(call: Call, response: Response) {
                onResult.invoke(response.isSuccessful)
            }
        })
    }
}
