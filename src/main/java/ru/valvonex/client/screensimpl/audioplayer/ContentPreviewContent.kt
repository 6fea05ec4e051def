/*
 * Builds a preview of the audio player screen in its loaded state. The screen state has loading
 * off, a poster address, and a title and subtitle. Play/pause, position, playback speed and
 * end-screen all start from their default states. Each holder is created inside remember, so it is
 * built once and kept across recompositions of this content. All five holders are then handed to
 * the screen's Screen composable.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.models.screen.state.audio.AudioMetaState
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState

private class ContentPreviewContent(
    private val screen: AudioPlayerScreen,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Fields not named in this constructor call keep AudioPlayerScreenState's default values.
        val screenStateHolder = remember {
            mutableStateOf(
                AudioPlayerScreenState(
                    isLoading = false,
                    posterUrl = "https://images.example/poster.jpg/960x1072/?q=60",
                    metaState = AudioMetaState(
                        title = "Часть 1. Золотая молодежь",
                        subtitle = "Мажор. Умереть, чтобы родиться",
                    ),
                )
            )
        }
        // Every other holder uses its no-argument constructor, so this part of the preview shows
        // whatever those defaults describe.
        val playPauseStateHolder = remember { mutableStateOf(PlayPauseState()) }
        val seekingStateHolder = remember { mutableStateOf(AudioPlayerPositionState()) }
        val playbackSpeedStateHolder = remember { mutableStateOf(AudioPlaybackSpeedState()) }
        val endScreenStateHolder = remember { mutableStateOf(AudioEndScreenState()) }
        // The screen state goes in positionally; every other holder is passed by its parameter name.
        screen.Screen(
            screenStateHolder,
            playPauseState = playPauseStateHolder,
            positionState = seekingStateHolder,
            playbackSpeedState = playbackSpeedStateHolder,
            audioEndScreenState = endScreenStateHolder,
        )
    }
}
