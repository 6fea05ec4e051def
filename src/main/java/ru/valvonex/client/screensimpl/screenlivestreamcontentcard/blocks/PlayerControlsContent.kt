/*
 * A composable that forwards every argument unchanged to PlayerControls. It holds no state and
 * adds no layout of its own, so the visibility flag, the Animatable and all callbacks reach
 * PlayerControls exactly as the caller passed them.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamProgressState

@Composable
internal fun PlayerControlsContent(
    isFullScreen: Boolean,
    streamMuteState: StreamMuteState,
    playPauseState: PlayPauseState,
    streamProgressState: StreamProgressState,
    streamIsLiveNow: Boolean,
    isBuffering: Boolean,
    isTablet: Boolean,
    isLandscape: Boolean,
    onMuteClick: (Boolean) -> Unit,
    onFullScreenClick: (Boolean, Boolean, Boolean) -> Unit,
    onPlayPauseClick: () -> Unit,
    onReturnToLiveClick: () -> Unit,
    onSeekTo: (Int) -> Unit,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
    controlsAreVisible: Boolean,
    modifier: Modifier
) {
    // The arguments are positional, so their order must match PlayerControls' parameter list.
    // Several are Booleans or lambdas of the same type, so swapping two of them, such as isTablet
    // and isLandscape, would still compile but would change behavior without any error.
    PlayerControls(
        isFullScreen,
        streamMuteState,
        playPauseState,
        streamProgressState,
        streamIsLiveNow,
        isBuffering,
        isTablet,
        isLandscape,
        onMuteClick,
        onFullScreenClick,
        onPlayPauseClick,
        onReturnToLiveClick,
        onSeekTo,
        controlsAnimation,
        controlsAreVisible,
        modifier
    )
}
