/*
 * Holds the progress state, live flag, seek callback and modifier, and when invoked as a
 * composable passes them unchanged to SeekBar; composer and changed are not forwarded.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.livestream.StreamProgressState

@Suppress("unused")
private class SeekBarUpdate(
    private val streamProgressState: StreamProgressState,
    private val streamIsLiveNow: Boolean,
    private val onSeekTo: (Int) -> Unit,
    private val modifier: Modifier,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        SeekBar(streamProgressState, streamIsLiveNow, onSeekTo, modifier)
    }
}
