/*
 * Passes its modifier and event callback unchanged to VideoPlayer on each composition, with no
 * state of its own.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

internal class VideoPlayerRestart(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        VideoPlayer(
            modifier = modifier,
            fireEvent = fireEvent,
        )
    }
}
