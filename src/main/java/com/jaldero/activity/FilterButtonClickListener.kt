/*
 * Handles clicks on the filter screen's two floating buttons: type 0 (reset) and type 1 (close),
 * each with a SearchFilterViewActivity as target. Reset clears the shared ConfigurationStore. It
 * then gives the adapter the location, distance and regions entries, puts the remaining entries in
 * its list and asks for a fresh result count. If the list has not been built yet, reset builds it
 * instead. Any other type throws.
 */
package com.jaldero.activity

import android.view.View

import app.main.model.config.Configuration
import app.main.model.config.DistanceConfiguration
import app.main.model.config.LocationConfiguration
import app.main.model.config.RegionsConfiguration
import app.main.ui.adapter.SearchConfigAdapter
import app.main.util.ConfigurationStore

import java.util.ArrayList

/**
 * type picks the action in onClick: 0 for reset and 1 for close. target is always cast to
 * SearchFilterViewActivity.
 */
class FilterButtonClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                val activity: SearchFilterViewActivity = this.target as SearchFilterViewActivity
                val adapter: SearchConfigAdapter? = activity.adapter
                // adapter stays null until setupConfigList has run with loaded configurations.
                if (adapter != null) {
                    val store: ConfigurationStore = ConfigurationStore.instance
                    store.resetConfigurations()
                    val configurations: ArrayList<Configuration>? = store.getConfigurations()
                    if (configurations != null) {
                        try {
                            // first throws when no entry matches. The empty catch then takes over,
                            // so a missing location entry also skips the distance and regions
                            // setters below.
                            adapter.setLocationConfiguration(configurations.first { it is LocationConfiguration } as? LocationConfiguration)
                            adapter.setDistanceConfiguration(configurations.first { it is DistanceConfiguration } as? DistanceConfiguration)
                            // Regions are matched by parameter name rather than by type, and as?
                            // gives null if the matching entry is not a RegionsConfiguration.
                            adapter.setRegionsConfiguration(configurations.first { it.getParameterName() == "s[in_regions]" } as? RegionsConfiguration)
                        } catch (e: Exception) {
                        }

                        // The location and distance entries are shown apart from the list
                        val other: ArrayList<Configuration> = configurations.filterTo(ArrayList<Configuration>()) {
                            // Compares with equals against whatever the adapter holds now,
                            // including values left from before if the setters above were skipped.
                            it != adapter.getLocationConfiguration() && it != adapter.getDistanceConfiguration()
                        }

                        adapter.configurations = other
                        adapter.notifyDataSetChanged()
                        adapter.notifyDataSetChanged()
                    }

                    // Clears the button, shows the spinner and requests a count for the freshly
                    // reset configurations.
                    activity.resetSearchButton()
                } else {
                    activity.setupConfigList()
                }

            }

            1 -> (this.target as SearchFilterViewActivity).finish()

            else -> throw NullPointerException()
        }

    }

}
