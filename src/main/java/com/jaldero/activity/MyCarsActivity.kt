/*
 * Hosts the fragment for the user's cars as the whole content of the screen.
 */
package com.jaldero.activity

import android.os.Bundle
import app.tabs.BaseActivity
import com.jaldero.fragments.MyCarsFragment

/**
 * The page of the market's site where the user manages their cars (MyCarsFragment).
 */
class MyCarsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start; on recreation the restored fragment is kept instead of stacking a
        // new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MyCarsFragment()).commit()
        }
    }
}
