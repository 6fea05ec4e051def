/*
 * Wraps PlayPause's six arguments in an object usable as a parameterless composable lambda: the
 * fullscreen, online, playing and buffering flags, the click callback and the modifier. Invoke
 * forwards each one unchanged.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PlayPauseRestartContent(
    private val isFullScreen: Boolean,
    private val streamIsOnline: Boolean,
    private val isPlay: Boolean,
    private val isBuffering: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PlayPause(
            isFullScreen = isFullScreen,
            streamIsOnline = streamIsOnline,
            isPlay = isPlay,
            isBuffering = isBuffering,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
