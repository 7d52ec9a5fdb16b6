// The highlights sheet's chart and error composables. The decompiled sources call them
// (HighlightsContent, HighlightsListContent, ChartFactory) but do not hold them; written from
// those callers: the year selector (DropdownField) above the depreciation line chart (an
// AndroidView), the chart's data and axes, and the error text with a retry.
@file:JvmName("HighlightsCharts")

package app.carsearch.highlights2

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.carsearch.AvgPricesPerMonth
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.jaldero.R
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import ui.theme.TextStyles
import ui.theme.ThemeColors

/**
 * The depreciation chart: when [showTimeline], the year selector (showing [startIndex], the
 * selected year, and listing [years]) above the line chart of [items] (the average prices per
 * month) drawn within [pricing], its values labelled with [headerText] (the currency symbol).
 */
@Composable
fun chartContent(
    items: ArrayList<*>,
    startIndex: Int,
    showTimeline: Boolean,
    years: List<*>,
    pricing: ClosedFloatingPointRange<Double>,
    headerText: String,
    yearChanges: YearChangeHandler,
) {
    // The menu's open flag and the shown year; a newly selected year resets the text.
    val open = remember { mutableStateOf(false) }
    // Keyed on startIndex, so a new value rebuilds the state with that number's text (for example,
    // 2021 shows "2021"), while an unchanged startIndex keeps the current state across
    // recompositions.
    val shownYear = remember(startIndex) { mutableStateOf(startIndex.toString()) }
    Column(Modifier.fillMaxWidth()) {
        if (showTimeline) {
            // DropdownField is built and invoked at once with the current composer, so its content
            // is emitted inside this Column, above the chart.
            DropdownField(open, shownYear, yearChanges, years).invoke(currentComposer, 0)
        }
        // ChartFactory (the decompiled factory/update pair) sets MPAndroidChart internals that the
        // LineChart stand-in does not have; the chart is built here on the stand-in instead: the
        // description off, pinch zoom on, then the data and axes, on creation and on each update.
        AndroidView(
            factory = { context: Context ->
                LineChart(context, null).apply {
                    // Pinch zoom is set only here, once per created view. The data and axes, with
                    // the description switched off again, are set both here and on every update.
                    description.enabled = false
                    setPinchZoom(true)
                    setChartData(this, items)
                    configureChart(this, pricing, headerText)
                }
            },
            modifier = Modifier.fillMaxWidth().height(260.dp),
            update = { chart: LineChart ->
                setChartData(chart, items)
                configureChart(chart, pricing, headerText)
            },
        )
    }
}

/** The error text with a retry below it; the retry hands null (no year) to [onRetry]. */
@Composable
fun errorContent(message: String, viewModel: CarSearchHighlightsViewModel, onRetry: (Any?) -> Any?) {
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column's alignment centres the text block, and TextAlign.Center centres each line
        // when a long message wraps.
        Text(message, color = Color(ThemeColors.textPrimary.toULong()), textAlign = TextAlign.Center, style = TextStyles.captionMedium)
        // Each tap calls onRetry with null, and its return value is dropped.
        TextButton(onClick = { onRetry(null) }) {
            Text(stringResource(R.string.highlights_retry), style = TextStyles.captionMedium)
        }
    }
}

/**
 * The chart's lines from the months' prices: the average price, then the band one standard
 * deviation above and below it; forecast months are drawn in the muted colour.
 */
fun setChartData(chart: LineChart, list: ArrayList<*>) {
    // Upper and lower get one entry per month, while the average and forecast lists split the
    // months between them.
    val average = ArrayList<Entry>()
    val forecast = ArrayList<Entry>()
    val upper = ArrayList<Entry>()
    val lower = ArrayList<Entry>()
    // x is the index in the list, so months are evenly spaced; for example, 12 months give x from
    // 0 to 11.
    list.forEachIndexed { index, item ->
        val month = item as AvgPricesPerMonth
        val x = index.toFloat()
        // The forecast line starts at the last actual month so the two lines join.
        if (month.isForecasted == true) {
            // For example, actual months at x 0 to 8 and forecasts from 9 on give a forecast line
            // that starts at the x 8 point. If the first month is already a forecast, there is no
            // point to join.
            if (forecast.isEmpty() && average.isNotEmpty()) forecast.add(average.last())
            forecast.add(Entry(x, month.avgPrice.toFloat()))
        } else {
            average.add(Entry(x, month.avgPrice.toFloat()))
        }
        upper.add(Entry(x, month.plus1Std.toFloat()))
        lower.add(Entry(x, month.minus1Std.toFloat()))
    }
    // The forecast set is added only when some month is forecast, so the band sets sit at indexes
    // 2 and 3 with it and at 1 and 2 without it.
    val sets = ArrayList<LineDataSet>()
    // argb turns the packed theme colour into the ARGB int that setColor expects.
    sets.add(LineDataSet(average, "average").apply { setColor(argb(ThemeColors.textPrimary)) })
    if (forecast.isNotEmpty()) sets.add(LineDataSet(forecast, "forecast").apply { setColor(argb(ThemeColors.iconMuted)) })
    sets.add(LineDataSet(upper, "plus1Std").apply { setColor(AndroidColor.LTGRAY) })
    sets.add(LineDataSet(lower, "minus1Std").apply { setColor(AndroidColor.LTGRAY) })
    // A new LineData replaces the whole previous data on every call, whether from the factory or
    // from update.
    chart.data = LineData(*sets.toTypedArray())
}

/** The axes: the y axis labelled in [label] over [pricing], no description or right axis. */
fun configureChart(chart: LineChart, pricing: ClosedFloatingPointRange<Double>, label: String) {
    chart.description.enabled = false
    chart.axisRight.enabled = false
    // The left axis shows only for a range of positive width; for example, 9000.0..9000.0 or a
    // reversed range hides it.
    chart.axisLeft.enabled = pricing.endInclusive > pricing.start
    chart.axisLeft.textColor = argb(ThemeColors.textSecondary)
    chart.xAxis.textColor = argb(ThemeColors.textSecondary)
    // Granularity 1 keeps x labels on whole month indexes, so zooming in does not add fractional
    // labels.
    chart.xAxis.granularity = 1f
    chart.xAxis.granularityEnabled = true
    // The label is not drawn on the chart; it becomes the view's content description, which
    // accessibility services read.
    chart.contentDescription = label
}

/** A packed Compose colour (ThemeColors) as an Android ARGB int. */
private fun argb(color: Long): Int = Color(color.toULong()).toArgb()
