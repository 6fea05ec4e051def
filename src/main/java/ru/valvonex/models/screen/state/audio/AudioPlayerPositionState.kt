/*
 * Carries the player's position and total duration both as display strings and as raw integers,
 * plus a float progress; text fields stay null and numbers zero until set.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
data class AudioPlayerPositionState(
    @field:Value var playerPositionText: String? = null,
    @field:Value var playerOverallDurationText: String? = null,
    @field:Value var playerProgress: Float = 0f,
    @field:Value var playerCurrentPosition: Int = 0,
    @field:Value var playerOverallDuration: Int = 0
) : ScreenState()
