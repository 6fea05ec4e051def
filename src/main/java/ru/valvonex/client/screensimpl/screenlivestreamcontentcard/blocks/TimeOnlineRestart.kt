/*
 * Captures the time-line flags, the label text, the return-to-live callback and a modifier, and
 * passes them unchanged to TimeOnline on each composition. A new instance is needed to show new
 * values.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TimeOnlineRestart(
    private val timeLineIsCurrentlyLive: Boolean,
    private val isBuffering: Boolean,
    private val timeLineText: String,
    private val onReturnToLive: () -> Unit,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        TimeOnline(
            timeLineIsCurrentlyLive = timeLineIsCurrentlyLive,
            isBuffering = isBuffering,
            timeLineText = timeLineText,
            onReturnToLive = onReturnToLive,
            modifier = modifier,
        )
    }
}
