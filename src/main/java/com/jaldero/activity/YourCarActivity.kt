/*
 * Hosts the list-your-car fragment as the whole content of the screen.
 */
package com.jaldero.activity

import android.os.Bundle
import app.tabs.BaseActivity
import com.jaldero.fragments.ListYourCarFragment

/**
 * The list-your-car page of the market's site (ListYourCarFragment).
 */
class YourCarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start; after recreation the restored fragment stays and no second one is
        // added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ListYourCarFragment()).commit()
        }
    }
}
