/*
 * Overlay data for a completed state, with an optional caption.
 */
package ru.valvonex.uikit.compose.ds

data class CompletedOverlayData(
    val caption: String? = null
) : OverlayData
