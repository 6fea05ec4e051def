/*
 * Builds a preview of the audio player screen while it loads. The screen state sets only isLoading
 * to true, and every other holder starts from its default constructor. The holders are wrapped in
 * remember so they survive recomposition. They are then passed to the screen's Screen composable,
 * with the screen state first by position and the rest by parameter name.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState

private class LoadingPreviewContent(
    private val screen: AudioPlayerScreen,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val screenStateHolder = remember {
            mutableStateOf(
                AudioPlayerScreenState(
                    isLoading = true,
                )
            )
        }
        val playPauseStateHoldedItem = remember { mutableStateOf(PlayPauseState()) }
        val seekingStateHolder = remember { mutableStateOf(AudioPlayerPositionState()) }
        val playbackSpeedStateHolder = remember { mutableStateOf(AudioPlaybackSpeedState()) }
        val endScreenStateHolder = remember { mutableStateOf(AudioEndScreenState()) }
        // Named arguments bind by name, so renaming any of these Screen parameters breaks this
        // call even if the order still matches.
        screen.Screen(
            screenStateHolder,
            playPauseStateHolder = playPauseStateHoldedItem,
            seekingStateHolder = seekingStateHolder,
            playbackSpeedStateHolder = playbackSpeedStateHolder,
            endScreenStateHolder = endScreenStateHolder,
        )
    }
}
