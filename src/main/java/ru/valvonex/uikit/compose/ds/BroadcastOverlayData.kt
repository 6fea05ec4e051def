/*
 * Overlay payload with optional image, title and subtitle, all defaulting to null.
 */
package ru.valvonex.uikit.compose.ds

data class BroadcastOverlayData(
    val imageUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
) : OverlayData
