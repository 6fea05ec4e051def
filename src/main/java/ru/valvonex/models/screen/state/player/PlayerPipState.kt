/*
 * Data class with one flag for whether the player may enter picture-in-picture mode.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerPipState(
    @Value
    @JvmField
    var canEnterPip: Boolean = false,
) : ScreenState()
