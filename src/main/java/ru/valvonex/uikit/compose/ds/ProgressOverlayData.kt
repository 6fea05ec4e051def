/*
 * Progress overlay settings: style defaults to Bregar, progress to 0, and both flags to false; it
 * is one kind of OverlayData.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsProgressOverlay

data class ProgressOverlayData(
    val style: DsProgressOverlay.Style.BaseStyle = DsProgressOverlay.Style.Bregar,
    val progressValue: Int = 0,
    val hasFlood: Boolean = false,
    val hasHiddenToken: Boolean = false,

    ) : OverlayData
