/*
 * Composable function object that draws one of two screen sections, picked by an integer fixed at
 * construction.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AudioPlayerScreenSectionContent(
    private val screen: AudioPlayerScreen,
    private val modifier: Modifier,
    private val sectionType: Int, // 0 is UpperBar, any other is PosterStub
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only 0 selects UpperBar. Values such as 1 or -1 draw PosterStub.
        when (sectionType) {
            0 -> screen.UpperBar(modifier)
            else -> screen.PosterStub(modifier)
        }
    }
}
