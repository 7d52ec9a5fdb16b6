/*
 * Hosts the list-your-car fragment as the whole content of the screen.
 */
package com.jaldero.activity

import android.os.Bundle
import app.tabs.BaseActivity
import com.jaldero.fragments.ListYourCarFragment

/**
 * The car valuation: the site's page for a car's value is its list-your-car page (the results' valuation card opens it too) (ListYourCarFragment).
 */
class CarValuationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ListYourCarFragment()).commit()
        }
    }
}
