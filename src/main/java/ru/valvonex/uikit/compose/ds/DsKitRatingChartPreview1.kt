/*
 * Previews DsKitRatingChart with the given items and an empty test tag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable

@Composable
private fun DsKitRatingChartPreview(
    items: Array<DsKitRatingChartItem>,
) {
    DsKitRatingChart(items = items, testTag = "")
}
