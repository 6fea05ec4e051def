/*
 * An OverlayData variant holding a DsUpcomingOverlay size and two texts. Size defaults to Corzo
 * and both texts to empty strings.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsUpcomingOverlay

data class UpcomingOverlayData(
    val size: DsUpcomingOverlay.Size.BaseSize = DsUpcomingOverlay.Size.Corzo,
    val primaryText: String = "",
    val secondaryText: String = "",
) : OverlayData
