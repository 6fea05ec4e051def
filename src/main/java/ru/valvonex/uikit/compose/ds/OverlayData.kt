/*
 * Marker interface for overlay payloads, marked immutable for Compose stability.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

@Immutable
interface OverlayData
