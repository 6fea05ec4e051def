/*
 * Renders VideoPlayer with the given modifier and passes fireEvent through. It picks between
 * FullscreenAlignModifier for the captured Box and EmptyModifier using
 * playerModeState.isFullscreen.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.uikit.compose.conditional

internal class VideoPlayerSlot(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val playerModeState: TvPlayerModeState,
    private val scope: BoxScope,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        VideoPlayer(
            modifier = modifier.conditional(
                playerModeState.isFullscreen,
                remember(scope) { FullscreenAlignModifier(scope) },
                EmptyModifier,
            ),
            fireEvent = fireEvent,
        )
    }
}
