/*
 * Immutable snapshot of four controls-visibility flags, annotated @Immutable as a stability
 * promise to Compose.
 */
package ru.valvonex.client.player.selfpromo

import androidx.compose.runtime.Immutable

@Immutable
internal data class ControlsState(
    val isHide: Boolean,
    val isHideDelayed: Boolean,
    val cancelHide: Boolean,
    val isInitialStart: Boolean,
)
