/*
 * Shows a list of postcodes that a PostcodeLocator fetches, in a recycler set up in code. The
 * activity holds the locator, and the adapter is given the same one.
 */
package com.jaldero.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.SwitchLambda
import app.solnovio.ui.PostcodeLocator
import app.tabs.EmphasizedLocationAdapter
import billing.SelectedCarHolder
import host.TaskOwner
import ui.binding.ListItemBinding

/**
 * The postcodes the server finds for a query, the matching part of each emphasized; unlike
 * LocationActivity it has no current-location row.
 */
class EmphasizedLocationActivity : AppCompatActivity(), TaskOwner {
    @JvmField var adapter: EmphasizedLocationAdapter? = null
    @JvmField var locationManager: PostcodeLocator? = null
    @JvmField val items = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val locationManager = PostcodeLocator(this, SelectedCarHolder.addressListener)
        this.locationManager = locationManager
        // The adapter and the lookup below share one locator, so whatever the lookup finds uses
        // the same instance the adapter reads.
        adapter = EmphasizedLocationAdapter(this, locationManager)
        (binding.title as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.title as RecyclerView).adapter = adapter
        // An empty query is sent at once. Its answer reaches this activity through SwitchLambda
        // kind 10.
        locationManager.lookupPostcode(SwitchLambda(10, this), "")
    }
}
