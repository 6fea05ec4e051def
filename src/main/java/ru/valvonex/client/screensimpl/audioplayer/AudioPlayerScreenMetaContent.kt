/*
 * Forwards its constructor values unchanged to the screen's MetaAndBottomControls when invoked as
 * a composable, passing the state field as screenState.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState

/**
 * Тонкая обёртка над [AudioPlayerScreen.MetaAndBottomControls].
 */
@Suppress("FunctionNaming")
internal class AudioPlayerScreenMetaContent(
    private val screen: AudioPlayerScreen,
    private val isTabletMode: Boolean,
    private val isLoading: Boolean,
    private val playerPositionState: State<AudioPlayerPositionState?>,
    private val playPauseState: State<PlayPauseState>,
    private val playbackSpeedState: State<AudioPlaybackSpeedState>,
    private val state: State<AudioPlayerScreenState?>,
) {
    /**
     * isTabletMode and isLoading are fixed when the instance is built, so a change to either needs
     * a new instance, while the four State holders are handed over without invoke reading their
     * values.
     */
    @Composable
    operator fun invoke() {
        screen.MetaAndBottomControls(
            isTabletMode = isTabletMode,
            isLoading = isLoading,
            playerPositionState = playerPositionState,
            playPauseState = playPauseState,
            playbackSpeedState = playbackSpeedState,
            screenState = state,
        )
    }
}
