/*
 * Shows a list of locations backed by a PostcodeLocator that is built with the address listener
 * from SelectedCarHolder. onCreate creates the locator before the adapter and the touch handler,
 * because both receive it. onCreate starts a postcode lookup, and onResume starts one again. Query
 * text from the menu's search view goes to a handler, and permission results for request code 1
 * trigger location requests.
 */
package com.jaldero.activity

import com.jaldero.R
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.SearchSelectionListener
import app.callbacks2.SwitchLambda
import app.location.LocationClickHandler
import app.solnovio.ui.PostcodeLocator
import app.solnovio.ui.RecyclerItemTouchListener
import app.tabs.LocationAdapter
import app.util2.MultiTypeWrapper as QueryTextHandler
import billing.SelectedCarHolder
import host.TaskOwner
import ui.binding.ListItemBinding

class LocationActivity : AppCompatActivity(), TaskOwner {
    lateinit var binding: ListItemBinding
    @JvmField var adapter: LocationAdapter? = null
    @JvmField var locationManager: PostcodeLocator? = null
    @JvmField var appSettings: SearchSelectionListener? = null
    var searchView: SearchView? = null
    @JvmField val items = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This value may be null and is passed to the locator unchanged.
        appSettings = SelectedCarHolder.addressListener
        val locationManager = PostcodeLocator(this, appSettings)
        this.locationManager = locationManager
        // The extra defaults to false. The same flag goes to both the adapter and the click
        // handler, so the list and its clicks agree on whether the current-location button exists.
        val hideCurrentLocationButton = intent.getBooleanExtra("hide_current_location_button", false)

        // Starts a lookup with an empty string. The result goes to the SwitchLambda callback.
        locationManager.lookupPostcode(SwitchLambda(11, this), "")

        // The binding's title view is used as the list. Each cast throws ClassCastException if
        // that view is not a RecyclerView.
        adapter = LocationAdapter(this@LocationActivity, locationManager, hideCurrentLocationButton)
        (binding.title as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.title as RecyclerView).adapter = adapter
        (binding.title as RecyclerView).addOnItemTouchListener(RecyclerItemTouchListener(this, LocationClickHandler(hideCurrentLocationButton, this)))
    }

    /**
     * If the search item is missing, the apply block is skipped and searchView stays null. A
     * non-SearchView action view makes the cast throw.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.location_menu, menu)
        menu.findItem(R.id.action_search)?.apply {
            searchView = actionView as SearchView
            searchView!!.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.setHint(R.string.enter_a_location)
            searchView!!.setOnQueryTextListener(QueryTextHandler(15, this@LocationActivity))
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only request code 1 is handled. Each denied permission shows a toast, and each granted one
     * calls requestLocation(null, true). Two grants therefore give two calls. One grant and one
     * denial give one call and no success toast. An empty permissions array leaves the flag true,
     * so the success toast still shows.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                var allPermissionsGranted = true
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        val toast = Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT)
                        toast.show()
                        allPermissionsGranted = false
                    } else {
                        locationManager!!.requestLocation(null, true)
                    }
                }
                if (allPermissionsGranted) {
                    val toast = Toast.makeText(this, "Permission granted!", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }

    /**
     * onResume also runs after onCreate on the first start, so the lookup is started twice at
     * launch. locationManager is set in onCreate, so it is non-null here.
     */
    override fun onResume() {
        super.onResume()
        locationManager!!.lookupPostcode(SwitchLambda(11, this), "")
    }
}
