/*
 * Renders TimeOnline with fixed sample values inside the grid composition locals, supplying a
 * screen and a focus manager through providers, for use without real playback data.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.GridConfig

internal class TimeOnlinePreviewContent {

    @Composable
    operator fun invoke() {
        // Remembered so that the flag survives recomposition; it starts as true and is passed on
        // to the grid wrapper.
        val securedState = remember { mutableStateOf(true) }

        GridConfig.WithGridCompositionLocal(
            securedState,
            arrayOf(
                LocalScreen provides screenLocals,
                LocalFocusManager provides localFocusManager,
            ),
        ) {
            // A fixed sample that is neither live nor buffering, with a no-op return-to-live
            // callback so that no event can fire.
            TimeOnline(
                timeLineIsCurrentlyLive = false,
                isBuffering = false,
                timeLineText = "10:45 â€” 11:55",
                onReturnToLive = {},
            )
        }
    }
}
