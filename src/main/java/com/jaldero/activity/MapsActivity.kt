/*
 * Shows the selected car on a Google map, or finishes at once when SelectedCarHolder holds no car.
 * A SearchCriteria object holds the activity, the car and the inflated view. The map callback and
 * the car card's click listener share this object. setupToolbar calls super.onCreate, so onCreate
 * must call it before anything else.
 */
package com.jaldero.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listing.OnClickDispatcher as SectionHeaderBinding
import mapview.CarInfoWindow as SearchCriteria
import billing.SelectedCarHolder
import com.google.android.gms.maps.SupportMapFragment
import maps.MapCallback
import com.google.android.gms.maps.MapsInitializer as ActivitySetup
import com.facebook.appevents.AppEventsLogger as AppEventsTracker
import com.jaldero.R

class MapsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setupToolbar(savedInstanceState)
        val car = SelectedCarHolder.car

        if (car == null) {
            finish()
            return
        }
        // After this check, car is non-null for the rest of onCreate.
        title = car.getDisplayTitle()

        val searchCriteria = SearchCriteria()
        searchCriteria.activity = this
        searchCriteria.car = car

        // The view is inflated with no parent. It is stored in searchCriteria before the map
        // callback is created, so the callback can reach it.
        val binding = layoutInflater.inflate(R.layout.activity_maps, null)
        searchCriteria.binding = binding
        setContentView(binding)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Initialization runs before getMapAsync requests the map.
        ActivitySetup.initialize(this)
        mapFragment.getMapAsync(MapCallback(searchCriteria))

        // Set label and separator based on whether the car belongs to the user
        if (car.belongsToUser) {
            // For the user's own car, the seller label is hidden and only the info text is shown.
            // Otherwise the label shows the highlighted advert's title, or is empty when there is
            // none.
            binding.findViewById<TextView>(R.id.map_seller)!!.visibility = View.GONE
            binding.findViewById<TextView>(R.id.map_seller_info)!!.text = getString(R.string.map_blim_seller_info)
        } else {
            binding.findViewById<TextView>(R.id.map_seller)!!.text = car.highlightedAdvert?.title ?: ""
        }

        binding.findViewById<View>(R.id.map_car_card)!!.setOnClickListener(SectionHeaderBinding(26, searchCriteria))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The Up button closes the activity and returns false.
        if (id == android.R.id.home) {
            finish()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Enables Up with a transparent indicator, then calls super.onCreate at the end.
     */
    fun setupToolbar(savedInstanceState: Bundle?) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(android.R.color.transparent)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        AppEventsTracker.activateApp(application, "YOUR_APP_ID")
    }
}
