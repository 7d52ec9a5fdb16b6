/*
 * The sheet's tab-row content is kept as a composable lambda inside a function object, and invoke
 * runs it with the composer and change flags it is given. Selection lives in the shared
 * MutableState, not in this object.
 */
package tabs

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.card.PriceRowType
import ui.theme.TextStyles
import ui.theme.ThemeColors

/**
 * The tabs of the price information sheet: one per PriceRowType, titled by its label (the selected
 * one bold and green); choosing one selects it in the state.
 */
class TabContentLambda(private val selectedTab: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        for (row in PriceRowType.values()) {
            // Compared by equality with the state's value, so no tab is selected while the state
            // holds null or anything that is not a PriceRowType.
            val selected = selectedTab.value == row
            // Writing the state makes Compose recompose its readers, which re-evaluates selected
            // for every tab.
            Tab(selected = selected, onClick = { selectedTab.value = row }, text = {
                Text(
                    stringResource(row.labelRes), style = TextStyles.captionMedium,
                    fontWeight = if (selected) FontWeight.W700 else FontWeight.W400,
                    color = androidx.compose.ui.graphics.Color((if (selected) ThemeColors.accentGreen else ThemeColors.surfaceElevated).toULong())
                )
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
