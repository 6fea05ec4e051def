/*
 * Wraps a call to the screen's MetaAndBottomControls composable in a composable function object,
 * capturing every argument at construction. The four holders are passed on as State objects rather
 * than as their current values, so their values are read only when MetaAndBottomControls reads
 * them, not when this object is built. The two flags and the modifier stay fixed for the life of
 * each instance.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState

private class AudioPlayerScreenMetaAndBottomControlsContent(
    private val screen: AudioPlayerScreen,
    private val isTabletMode: Boolean,
    private val isCompact: Boolean,
    private val playPauseState: State<PlayPauseState>,
    private val positionState: State<AudioPlayerPositionState>,
    private val speedState: State<AudioPlaybackSpeedState>,
    private val endState: State<AudioEndScreenState>,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every argument is forwarded by name and unchanged.
        screen.MetaAndBottomControls(
            isTabletMode = isTabletMode,
            isCompact = isCompact,
            playPauseState = playPauseState,
            positionState = positionState,
            speedState = speedState,
            endState = endState,
            modifier = modifier,
        )
    }
}
