package com.jaldero.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import b.m.a.a.d0.f
import b.m.a.a.q.b.a_2
import b.m.a.a.r.c
import com.jaldero.jaldero.R
import com.jaldero.core.CriteriaChangeListener
import com.jaldero.core.CriteriaPickerDialog
import com.jaldero.core.CriteriaStore
import com.jaldero.core.LocationEvents
import com.jaldero.core.SearchSession
import com.jaldero.core.api.ApiClient
import com.jaldero.core.api.ApiRequests
import com.jaldero.model.searchCriteria.AddressCriteria
import com.jaldero.model.searchCriteria.CountrySearchCriteria
import com.jaldero.model.searchCriteria.MultipleValuesSearchCriteria
import com.jaldero.model.searchCriteria.ObservedProperty
import com.jaldero.model.searchCriteria.SearchCriteria
import com.jaldero.ui.LocationInfoAdapter
import com.jaldero.ui.components.LocationManager
import com.jaldero.ui.components.RecyclerItemClickListener
import com.jaldero.ui.components.SearchCriteriaPresenter
import kotlinx.android.synthetic.main.location_info_activity.*

/**
 * Screen that shows the location criteria: country, region and address.
 */
class LocationInfoActivity : AppCompatActivity(), CriteriaChangeListener, LocationEvents.Listener, ApiRequests.Callback, a_2 {

    /**
     * The selected region criteria. A new region selection clears the address.
     */
    var regionCriteria: MultipleValuesSearchCriteria? by ObservedProperty({ }, {
        // Written to SearchSession before the reset so the session already holds the new region
        // when the address is cleared.
        SearchSession.regionCriteria = regionCriteria
        // A region with no selected value still clears the address when it carries text. Only a
        // missing region or a fully empty one, whose text is "", leaves the address alone.
        if (regionCriteria?.selectedValue == null) {
            if ((regionCriteria?.valueText() ?: "") != "") {
                resetAddressCriteria()
            }
        } else {
            resetAddressCriteria()
        }
        adapter?.regionCriteria = regionCriteria
    }, null, null);

    /**
     * The selected country criteria.
     */
    var countryCriteria: CountrySearchCriteria? by ObservedProperty({ }, {
        SearchSession.countryCriteria = countryCriteria
        adapter?.countryCriteria = countryCriteria
    }, null, null)
        private set

    /**
     * The selected address criteria. A new address selection clears the region.
     */
    var addressCriteria: AddressCriteria? by ObservedProperty({ }, {
        SearchSession.addressCriteria = addressCriteria
        // Same rule in reverse: coordinates or a typed address text clear the region. An empty
        // AddressCriteria, as built by resetAddressCriteria, keeps the region.
        if (addressCriteria?.coordinates == null) {
            if (addressCriteria?.addressText != null) {
                resetRegionCriteria()
            }
        } else {
            resetRegionCriteria()
        }
        adapter?.addressCriteria = addressCriteria
    }, null, null);

    /**
     * This is the instance of presenter class.
     */
    var presenter: SearchCriteriaPresenter? = null

    /**
     * Requests location updates once the permission has been granted.
     */
    lateinit var locationManager: LocationManager

    /**
     * This adapter object, is responsible for cell and UI creation as per the given data
     */
    var adapter: LocationInfoAdapter? = null

    override fun onCriteriaChanged(criteria: SearchCriteria?) {
        when (criteria) {
            is MultipleValuesSearchCriteria -> regionCriteria = criteria
            is CountrySearchCriteria -> countryCriteria = criteria
            is AddressCriteria -> addressCriteria = criteria
        }
        presenter?.updateCriteria(criteria)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Performance tracing of onCreate
        f.G("LocationInfoActivity")
        try {
            f.u(null, "LocationInfoActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {
            f.u(null, "LocationInfoActivity#onCreate", null)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_info_activity)

        presenter = SearchSession.presenter
        locationManager = LocationManager(this, presenter)
        // The country is set first. Region and address follow, and each may clear the other
        // through its observer. The adapter does not exist yet, so those observers skip the
        // adapter updates.
        countryCriteria = SearchSession.countryCriteria
        // A region in SearchSession of any other type becomes null here.
        regionCriteria = SearchSession.regionCriteria as? MultipleValuesSearchCriteria
        addressCriteria = SearchSession.addressCriteria
        adapter = LocationInfoAdapter(this, countryCriteria, regionCriteria, addressCriteria, locationManager)
        recycleView.adapter = adapter
        recycleView.layoutManager = LinearLayoutManager(this)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.location_info_activity_divider)!!
        dividerItemDecoration.setDrawable(dividerDrawable);
        recycleView.addItemDecoration(dividerItemDecoration);
        LocationEvents.register(this)

        recycleView.addOnItemTouchListener(RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Row 0 opens the country picker and row 1 the region picker. Nothing opens if
                // the matching criteria is null.
                if (position == 0) { // Country
                    countryCriteria?.let { CriteriaPickerDialog(it, this@LocationInfoActivity, this@LocationInfoActivity).show(false) }
                }
                if (position == 1) { // Region
                    regionCriteria?.let { CriteriaPickerDialog(it, this@LocationInfoActivity, this@LocationInfoActivity).show(false) }
                }
            }
        }))
        f.v()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registered in onCreate, so it is unregistered here to stop events reaching a destroyed
        // activity.
        LocationEvents.unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // Stays 1 only when every permission was granted. Location updates are requested
                // once for each granted permission.
                var granted = 1 // true
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this,"Permission denied",Toast.LENGTH_SHORT).show()
                        granted = 0
                    }else{
                        locationManager.requestLocationUpdates()
                    }
                }
                if (granted == 1) {
                    Toast.makeText(this,"Permission granted!",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCriteriaLoaded() {
        with(CriteriaStore.shared) {
            // Nothing changes when the loaded list is null or has no "s[in_regions]" criteria.
            loadCriteria()?.firstOrNull {
                it.key() == "s[in_regions]"
            }?.let {
                regionCriteria = it as? MultipleValuesSearchCriteria
            }
        }
    }

    /**
     * This method clears the criteria settings made for region and address
     * and reloads the app config.
     */
    override fun onLocationReset() {
        j.a.a.a.a_2.o0(this, 1500L, 1000L)
        resetRegionCriteria()
        resetAddressCriteria()
        // The region and address are cleared first, so the reloaded config applies to empty
        // location criteria.
        ApiClient.get("/app_config_v2", CriteriaStore.AppConfigCallback(false, this))
    }

    override fun onAddressChanged(criteria: AddressCriteria?) {

    }

    /**
     * This method clears the criteria settings made for the address
     */
    fun resetAddressCriteria() {
        // This sets addressCriteria, and that fires resetRegionCriteria only when coordinates or
        // addressText are set. An empty AddressCriteria therefore stops the two resets from
        // calling each other.
        addressCriteria = AddressCriteria()
        CriteriaStore.shared.saveAddress(null)
        onCriteriaChanged(addressCriteria)
    }

    /**
     * This method clears the criteria settings made on region page
     */
    fun resetRegionCriteria() {
        // The region object is cleared in place rather than replaced. Its selections are rebuilt
        // as all false, one entry per option, and become empty when there are no options.
        regionCriteria?.selectedValue = null
        regionCriteria?.text = ""
        regionCriteria?.selections = BooleanArray(regionCriteria?.options()?.size ?: 0)
        if(regionCriteria!=null) {
            regionCriteria?.let { CriteriaStore.shared.saveRegion(it) }
        }
        // onCriteriaChanged assigns regionCriteria again. With its text now "" and no selected
        // value, the observer does not reset the address.
        onCriteriaChanged(regionCriteria)
    }


    override fun onStart() {
        super.onStart()
        c.c().a()
    }

    override fun onStop() {
        super.onStop()
        c.c().b()
    }

}
