/*
 * Data class holding one flag for whether the player is currently buffering.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerBufferingState(
    @Value @JvmField
    var isBuffering: Boolean = false
) : ScreenState()
