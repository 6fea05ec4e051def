/*
 * Declares a stateless OverlayData variant as one shared object.
 */
package ru.valvonex.uikit.compose.ds

internal object DislikeOverlayData : OverlayData
