/*
 * Data class with one flag for whether the player is locked to landscape mode, unlocked by
 * default.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerLockLandscapeModeState(
    @Value
    @JvmField
    var isLocked: Boolean = false,
) : ScreenState()
