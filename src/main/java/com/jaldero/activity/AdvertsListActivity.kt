/*
 * Shows the held car's adverts in a list built in code, with one adapter that both draws the rows
 * and handles taps.
 */
package com.jaldero.activity

import android.os.Bundle
import android.widget.ListView
import app.solnovio.ui.AdvertsListAdapter
import app.tabs.BaseActivity
import billing.SelectedCarHolder

/**
 * Lets the user pick one of the adverts of the car in SelectedCarHolder when it is offered on
 * several sites; the chosen one opens in AdvertActivity.
 */
class AdvertsListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val car = SelectedCarHolder.car
        // With no car held there is nothing to list, so the screen closes at once.
        if (car == null) {
            finish()
            return
        }
        val listView = ListView(this)
        setContentView(listView)
        val adapter = AdvertsListAdapter()
        adapter.activity = this
        adapter.adverts = car.adverts
        adapter.searchResults = car
        adapter.inflater = layoutInflater
        listView.adapter = adapter
        // The adapter is also the tap handler, which is why it was given the activity and the car
        // above.
        listView.onItemClickListener = adapter
    }
}
