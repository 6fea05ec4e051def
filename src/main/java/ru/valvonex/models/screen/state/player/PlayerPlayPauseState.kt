/*
 * Holds two mutable play/pause flags as a screen state. A default instance is neither playing nor
 * paused by the user.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerPlayPauseState(
        @Value @JvmField var isPlaying: Boolean = false,
        @Value @JvmField var wasPausedByUser: Boolean = false
) : ScreenState()
