/*
 * onParsed checks the query first and the car id second, so a reply with both opens the search.
 * With neither, nothing happens.
 */
package deeplink

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.ads.SwitchLambda
import app.consent.SettingsUpdateTask
import app.jaldero.web.MultiTypeListener
import app.main.AppConfig
import com.jaldero.activity.CarDetailsActivity
import com.jaldero.lib.SelectionManager
import search.SearchQuery
import search.TabEntry

/**
 * Where a deep link's parse_url reply leads. A search page's query is applied to the search
 * criteria once the app config is in, then the search tab opens with it (SettingsUpdateTask kind
 * 1); a detail page opens that car. Any other page leaves the app where it is.
 */
class ParseResultHandler(
    private val listener: MultiTypeListener,
    private val pager: ViewPager2,
    private val tabs: Array<TabEntry>,
    @JvmField val kind: Int,
) {
    fun onParsed(query: SearchQuery?, carId: String?) {
        if (query != null) {
            val openSearch = SettingsUpdateTask(query, listener, pager, tabs, 1)
            // openSearch is built now but only produced inside the refresh callback, which is
            // given the listener and the query.
            AppConfig.dispatchRefresh(AppConfig.INSTANCE, SwitchLambda(listener, query) { openSearch.produce() })
        } else if (carId != null) {
            // The listener's target must be an Activity, or the cast throws.
            val activity = listener.target as Activity
            // The intent carries no extras, so the id is saved before the details screen starts.
            SelectionManager.saveSelectedCarID(carId)
            activity.startActivity(Intent(activity, CarDetailsActivity::class.java))
        }
    }
}
