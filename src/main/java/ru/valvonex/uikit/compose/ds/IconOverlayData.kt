/*
 * Wraps a SoleaItem so it can be used as an OverlayData.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.utils.SoleaItem

data class IconOverlayData(
    val soleaItem: SoleaItem
) : OverlayData
