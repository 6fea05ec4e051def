/*
 * Holds a buffering flag and a modifier and forwards both to StreamPlayerLoader on each
 * composition.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class StreamPlayerLoaderRestart(
    private val isBuffering: Boolean,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        StreamPlayerLoader(
            isBuffering = isBuffering,
            modifier = modifier,
        )
    }
}
