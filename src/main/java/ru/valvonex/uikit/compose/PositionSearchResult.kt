/*
 * Holds a found position, whether it lies out of bounds, and an optional XYSearchResult.
 */
package ru.valvonex.uikit.compose

data class PositionSearchResult(
    val position: Int,
    val isOutOfBounds: Boolean,
    val xySearchResult: XYSearchResult? = null,
)
