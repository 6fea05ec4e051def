/*
 * Holds one rating row: a caption and a whole-number percentage.
 */
package ru.valvonex.uikit.compose.ds

class DsKitRatingChartItem(
    val caption: String,
    val progress: Int,
)
