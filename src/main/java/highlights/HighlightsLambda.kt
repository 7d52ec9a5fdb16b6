// The price statistics card of a brand-and-model search's results, the highlights row of
// HomeFeedAdapter. Its decompiled body (app.card.StatisticsCardContent, with the loading card
// app.card.CardComposables and the stat rows of EntryPoints) is written on Compose internals under
// renamed names; the card is written here from it: the same layout, figures and action.
package highlights

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.carsearch.CarSearchStatistics
import app.carsearch.DepreciationAnalysis
import app.format.PriceFormatter
import app.highlights.ui.DisplayUtils
import app.listing.HighlightActionHandler
import app.listing.HighlightsComposeViewHolder
import app.listing.HomeFeedAdapter
import carsearch.highlights.EntryPoints
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import ui.theme.TextStyles
import ui.theme.ThemeColors

/**
 * Kind 1 is the card: placeholder bars until the statistics arrive, then the average price and
 * price drop beside the count and average time on sale, a divider and the action row, which opens
 * the price information sheet.
 */
class HighlightsLambda(
    private val adapter: HomeFeedAdapter,
    private val viewModel: CarSearchHighlightsViewModel,
    private val holder: HighlightsComposeViewHolder,
    private val kind: Int,
) {
    /**
     * Because it is an operator, the object can be called like a function from inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        // collectAsState recomposes this card each time either flow emits, so the switch from
        // placeholder to figures needs no other call.
        val statistics by viewModel.statistics.collectAsState()
        val depreciation by viewModel.depreciationAnalysis.collectAsState()
        // The full width and the 16dp outer padding hold in both states; only the content inside
        // changes.
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            // Only the statistics decide the state: figures show as soon as they arrive, even
            // while the depreciation analysis is still null. A new HighlightActionHandler kind 0
            // is built on each recomposition.
            val loaded = statistics as CarSearchStatistics?
            if (loaded == null) loadingContent() else statisticsContent(HighlightActionHandler(holder, viewModel, 0), loaded, depreciation as DepreciationAnalysis?)
        }
    }
}

/** StatisticsCardContent: two columns of stat rows, a divider, the action row. */
@Composable
private fun statisticsContent(actionHandler: HighlightActionHandler, statistics: CarSearchStatistics, depreciation: DepreciationAnalysis?) {
    // The inner padding is 24dp here against 16dp in the placeholder, so the content shifts
    // slightly when the figures arrive.
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // After the 32dp gap, the two weight-1 columns share the width evenly; for example, a
        // 300dp row gives each (300 - 32) / 2 = 134dp.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // With no average price the price part reads "null"; with no depreciation analysis
                // the currency and the percent show "-".
                val price = statistics.avgPrice?.let { PriceFormatter.format(it) }
                // The value is the formatted price, a space, then the symbol DisplayUtils gives
                // for the analysis's currency.
                statRow(0x7f080123, 0x7f120246, price + " " + (depreciation?.let { DisplayUtils.currencySymbol(it.currency) } ?: "-"))
                // Typed Any so it can hold either the drop or the dash; the template then prints
                // it followed by "% " and the suffix text.
                val percent: Any = depreciation?.percentageDrop ?: "-"
                statRow(0x7f08011a, 0x7f12024a, "$percent% " + stringResource(0x7f120245))
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The count is printed as is, with none of the price formatting: 1234 shows as
                // "1234".
                statRow(0x7f080134, 0x7f120248, statistics.totalCount.toString())
                // The average time on sale is printed as is, then a space and the unit text.
                statRow(0x7f0800d3, 0x7f120247, "${statistics.avgSalesTime} " + stringResource(0x7f120249))
            }
        }
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        // The action row gets the handler built above and is called with the current composer and
        // 0 for its flags.
        EntryPoints.highlightsActionRow(actionHandler, currentComposer, 0)
    }
}

/** EntryPoints.statRow (iconInfoRow): the icon, then the label above the value in bold. */
@Composable
private fun statRow(icon: Int, label: Int, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null content description leaves the decorative icon out of accessibility reading; the
        // 4dp top padding lowers it beside the two text lines.
        Image(painterResource(icon), null, Modifier.padding(top = 4.dp).size(24.dp))
        Spacer(Modifier.width(8.dp))
        Column {
            // Label and value share one colour built from the bits of ThemeColors.textPrimary;
            // only the font weight differs.
            val color = Color(ThemeColors.textPrimary.toULong())
            Text(stringResource(label), color = color, style = TextStyles.bodyMedium)
            Text(value, color = color, fontWeight = FontWeight.SemiBold, style = TextStyles.bodyMedium)
        }
    }
}

/** CardComposables.cardContent: grey bars where the figures will stand. */
@Composable
private fun loadingContent() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The bars are the text colour at 30% opacity.
        val bar = Color(ThemeColors.textPrimary.toULong()).copy(alpha = 0.3f)
        Row {
            // The first line spans 100 + 16 + 80 = 196dp; the later bars are 120dp and 150dp wide.
            Box(Modifier.size(100.dp, 20.dp).background(bar))
            Spacer(Modifier.width(16.dp))
            Box(Modifier.size(80.dp, 20.dp).background(bar))
        }
        Box(Modifier.size(120.dp, 20.dp).background(bar))
        HorizontalDivider()
        Box(Modifier.size(150.dp, 20.dp).background(bar))
    }
}
