/*
 * Describes the player screen: dominant color as a string, loading flag, poster URL and nested
 * title metadata.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * isEpisode is the only flag here that defaults to true.
 */
@Immutable
data class AudioPlayerScreenState(
    @field:Value var dominantColor: String = "",
    @field:Value var isLoading: Boolean = false,
    @field:Value var posterUrl: String = "",
    @field:Value var metaState: AudioMetaState = AudioMetaState(),
    @field:Value var isEpisode: Boolean = true
) : ScreenState()
