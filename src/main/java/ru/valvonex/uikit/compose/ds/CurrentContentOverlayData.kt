/*
 * Overlay data with an optional caption; the icon is off by default.
 */
package ru.valvonex.uikit.compose.ds

data class CurrentContentOverlayData(
    val hasIcon: Boolean = false,
    val caption: String? = null
) : OverlayData
