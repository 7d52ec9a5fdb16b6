/*
 * Hosts the country picker fragment as the screen's whole content.
 */
package com.jaldero.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jaldero.fragments.CountryPickFragment

/**
 * The country picker (missing from the decompiled sources; written from its callers): it only
 * hosts [CountryPickFragment], which closes it once a country is picked.
 */
class CountryPickActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on a first start; after recreation the fragment manager restores the
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CountryPickFragment()).commit()
        }
    }
}
