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
 * [BaseFragment] implementation to setup the tab behaviour for [PurposesListScreen] and all its child screens.
 */
class PurposesParentScreen : BaseFragment(), a_2.b_2 {

    private var navController: a_2? = null
    private var currentTab = 0
    private var mapOfIds: MutableMap<Int, NavPairs> = mutableMapOf()
    override fun getLayout(): Int = R.layout.lr_privacy_manager_fragment_with_frame
    override fun getRootFragment(index: Int): Fragment = rootFragments[index]
    override fun getNumberOfRootFragments(): Int = 3

    /**
     * Holds the purpose details to open once the navigation is set up
     */
    data class PurposeDetails(val id: Int, val listOf: Int, val position: Int)
    private var purposeDetails: PurposeDetails? = null

    fun getRootFragments(): List<Fragment> {
        return listOf(
            PurposesListScreen(),
            PurposeDetailsScreen(),
            VendorsDetailsScreen()
        )
    }

    /**
     * Handles tab way down backwards, depending on the custom tab behaviour
     * @return  Whether a details screen is shown after going back
     */
    fun goBackFromDetails(): Boolean {
        //if we are at first layer, go back to list
        return if (currentTab == 1) {
            // Layer 1 is the first details screen, so going back returns to the list at index 0
            // and reports that no details screen is shown.
            currentTab -= 1
            navController?.let { a_2.m(it, 0, null, 2) }
            getPurposeVendorCallback().isListAtTop(true)
            false
        }
        //if we are at an even layer, go back to the purpose details
        else if (currentTab > 0 && currentTab % 2 == 0) {
            currentTab -= 1
            navController?.let { a_2.m(it, 1, null, 2) }
            // The entry saved for the new, lower layer restores that screen's data; the upper
            // layer's entry is then dropped so the map keeps only layers up to currentTab.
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
            true
        }
        //if we are at an odd layer, go back to the vendor details
        else if (currentTab % 2 == 1) {
            currentTab -= 1
            navController?.let { a_2.m(it, 2, null, 2) }
            val vendorDetails = mapOfIds[currentTab]
            vendorDetails?.let {
                (navController?.d() as? VendorsDetailsScreen)?.setData(
                    vendorDetails.id ?: -1,
                    vendorDetails.position
                )
            }
            mapOfIds.remove(currentTab + 1)
            getPurposeVendorCallback().isListAtTop(false)
            true
        } else {
            false
        }
    }

    /**
     * Goes from [PurposesListScreen] to [PurposeDetailsScreen]
     */
    fun goToPurposeDetails(id: Int, listOf: Int, position: Int) {
        val controller = navController
        if (controller != null) {
            // Index 1 of the root fragments is PurposeDetailsScreen.
            a_2.m(controller, 1, null, 2)
            currentTab += 1
            mapOfIds[currentTab] = (NavPairs(id, listOf, position))
            (navController?.d() as? PurposeDetailsScreen)?.setData(
                id,
                listOf,
                position
            )
            // Clears any pending request once it has been carried out, so setupNavigation does not
            // open it a second time.
            purposeDetails = null
        } else {
            // navigation is not set up yet, open the details later
            purposeDetails = PurposeDetails(id, listOf, position)
        }
    }

    /**
     * Goes from [PurposeDetailsScreen] to [VendorsDetailsScreen]
     */
    fun goToVendorDetails(id: Int, position: Int) {
        // Index 2 is VendorsDetailsScreen. Unlike goToPurposeDetails, nothing is deferred here,
        // and currentTab and the map change even when navController is null.
        navController?.let { a_2.m(it, 2, null, 2) }
        currentTab += 1
        mapOfIds[currentTab] = (NavPairs(id, null, position))
        (navController?.d() as? VendorsDetailsScreen)?.setData(id, position)
    }

    /**
     * If the user has accepted all vendors from a purpose, we notify the [PurposesListScreen] it so that it can update
     * the UI and redraw the corresponding rows.
     */
    fun onPurposeAcceptedNotifyPurposeListScreen(purposeId: Int?, position: Int?) {
        // Child 0 of root 0 is expected to be the list screen; the safe cast makes this a no-op
        // otherwise.
        val tab = navController?.g(0)?.get(0) as? PurposesListScreen
        tab?.onPurposeAcceptedNotifyPurposeListScreen(purposeId, position)
    }

    /**
     * If the user has accepted a vendor, we notify the [PurposesListScreen] so that it can update
     * The UI and redraw the corresponding rows
     */
    fun onVendorAcceptedNotifyPurposeListScreen(vendorId: Int?) {
        val tab = navController?.g(0)?.get(0) as? PurposesListScreen
        tab?.onVendorAcceptedNotifyPurposeListScreen(vendorId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation(savedInstanceState)
    }

    fun setupNavigation(savedInstanceState: Bundle?) {
        val controller = a_2(
            childFragmentManager, R.id.pmFrameContainer
        )
        navController = controller
        controller.f_2 = this
        // Navigation has to be built before anything calls goToPurposeDetails directly; requests
        // made earlier are parked in purposeDetails and replayed at the end.
        controller.e_3 = d.a_2().a()
        controller.h = 2
        controller.j(h(object : c {
            override fun switchTab(index: Int, transactionOptions: d?) {
                navController?.let { a_2.m(it, index, null, 2) }
            }
        }))
        // Initializes on root 0, passing the saved state so it can be restored.
        navController?.h(0, savedInstanceState)

        purposeDetails?.let {
            // Replays a details request that was made before the view existed.
            goToPurposeDetails( it.id, it.listOf, it.position)
        }
    }

    /**
     * Sets up the initial state
     */
    fun startingState() {
        // Resets the layer counter and the saved entries together, so later back navigation does
        // not use stale layers.
        currentTab = 0
        navController?.let { a_2.m(it, 0, null, 2) }
        getPurposeVendorCallback().isListAtTop(true)
        mapOfIds.clear()
        getPurposeVendorCallback().onTabPurposesClicked()
    }
}
