/*
 * Carries the single label text for the current playback speed, empty by default.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
data class AudioPlaybackSpeedState(
    @field:Value var text: String = ""
) : ScreenState()
