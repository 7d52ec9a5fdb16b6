package com.selmemex.mobilesdk.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import b.l.a.a_2
import b.l.a.c
import b.l.a.d
import b.l.a.e.h
import com.selmemex.mobilesdk.R
import com.selmemex.mobilesdk.model.configuration.NavPairs

/**
 * [BaseFragment] implementation to setup the tab behaviour for [VendorsListScreen] and all its child screens.
 */
class VendorsParentScreen : BaseFragment(), a_2.b_2 {
    private var navController: a_2? = null
    private var currentTab = 0
    private var mapOfIds: MutableMap<Int, NavPairs> = mutableMapOf()
    override fun getLayout(): Int = R.layout.lr_privacy_manager_fragment_with_frame

    override fun getRootFragment(index: Int): Fragment = rootFragments[index]
    override fun getNumberOfRootFragments(): Int = 3

    fun getRootFragments(): List<Fragment> {
        return listOf(
            VendorsListScreen(),
            VendorsDetailsScreen(),
            PurposeDetailsScreen()
        )
    }

    /**
     * Handles tab way down backwards, depending on the custom tab behaviour
     * @return  Whether a details screen is shown after going back
     */
    fun goBackFromDetails(): Boolean {
        //if we are at first layer, go back to list
        if (currentTab == 1) {
            // Here the layers are mirrored: odd layers show vendor details and even layers show
            // purpose details.
            currentTab -= 1
            navController?.let { a_2.m(it, 0, null, 2) }
            getPurposeVendorCallback().isListAtTop(false)
            return false
        }
        //if we are at an even layer, go back to the vendor details
        else if (currentTab > 0 && currentTab % 2 == 0) {
            currentTab -= 1
            navController?.let { a_2.m(it, 1, null, 2) }
            // Restores the lower layer's saved vendor data, then drops the upper layer's entry.
            val vendorDetails = mapOfIds[currentTab]
            vendorDetails?.let {
                (navController?.d() as? VendorsDetailsScreen)?.setData(
                    vendorDetails.id ?: -1,
                    vendorDetails.position
                )
            }
            mapOfIds.remove(currentTab + 1)
            getPurposeVendorCallback().isListAtTop(false)
            return true
        }
        //if we are at an odd layer, go back to the purpose details
        else if (currentTab % 2 == 1) {
            currentTab -= 1
            navController?.let { a_2.m(it, 2, null, 2) }
            val purposeDetails = mapOfIds[currentTab]
            purposeDetails?.let {
                (navController?.d() as? PurposeDetailsScreen)?.setData(
                    purposeDetails.id ?: -1,
                    purposeDetails.listOf,
                    purposeDetails.position
                )
            }
            mapOfIds.remove(currentTab + 1)
            getPurposeVendorCallback().isListAtTop(true)
            return true
        }
        // Reached at the list (layer 0) and for negative currentTab values.
        return false
    }

    /**
     * Goes from [VendorsDetailsScreen] to [PurposeDetailsScreen]
     */
    fun goToPurposeDetails(id: Int, listOf: Int, position: Int) {
        // Index 2 here is PurposeDetailsScreen, since this screen's root order is list, vendor
        // details, purpose details.
        navController?.let { a_2.m(it, 2, null, 2) }
        currentTab += 1
        mapOfIds[currentTab] = NavPairs(id, listOf, position)
        (navController?.d() as? PurposeDetailsScreen)?.setData(
            id,
            listOf,
            position
        )
    }

    /**
     * Goes from [VendorsListScreen] to [VendorsDetailsScreen]
     */
    fun goToVendorDetails(id: Int, position: Int) {
        // Index 1 is VendorsDetailsScreen; the counter and map are updated even when navController
        // is null.
        navController?.let { a_2.m(it, 1, null, 2) }
        currentTab += 1
        mapOfIds[currentTab] = NavPairs(id, null, position)
        (navController?.d() as? VendorsDetailsScreen)?.setData(id, position)
    }

    /**
     * If the user has accepted all vendors from a purpose, we notify the [VendorsListScreen] it so that it can update
     * the UI and redraw the corresponding rows.
     */
    fun onPurposeAcceptedNotifyVendorListScreen(purposeId: Int?, position: Int?) {
        val tab = navController?.g(0)?.get(0) as? VendorsListScreen
        tab?.onPurposeAcceptedNotifyVendorListScreen(purposeId, position)
    }

    /**
     * If the user has accepted a vendor, we notify the [VendorsListScreen] so that it can update
     * The UI and redraw the corresponding rows
     */
    fun onVendorAcceptedNotifyVendorListScreen(vendorId: Int?) {
        val tab = navController?.g(0)?.get(0) as? VendorsListScreen
        tab?.onVendorAcceptedNotifyVendorListScreen(vendorId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation(savedInstanceState)
    }

    /**
     * Unlike the purposes screen, there is no deferred request to replay, so calls made before
     * this runs only update the counter and map.
     */
    fun setupNavigation(savedInstanceState: Bundle?) {
        val controller = a_2(
            childFragmentManager, R.id.pmFrameContainer
        )
        navController = controller
        controller.f_2 = this
        controller.e_3 = d.a_2().a()
        controller.h = 2
        controller.j(h(object : c {
            override fun switchTab(index: Int, transactionOptions: d?) {
                navController?.let { a_2.m(it, index, null, 2) }
            }
        }))
        navController?.h(0, savedInstanceState)
    }

    /**
     * Sets up the initial state
     */
    fun startingState() {
        currentTab = 0
        navController?.let { a_2.m(it, 0, null, 2) }
        // The vendors list passes false to isListAtTop, where the purposes list passes true.
        getPurposeVendorCallback().isListAtTop(false)
        mapOfIds.clear()
        getPurposeVendorCallback().onTabVendorsClicked()
    }
}
