/*
 * Data class with two flags choosing whether the player shows its seekbar and its full-screen
 * button, both hidden by default.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerConfigState(
    @Value
    @JvmField
    var showSeekbar: Boolean = false,
    @Value
    @JvmField
    var showFullScreenButton: Boolean = false,
) : ScreenState()
