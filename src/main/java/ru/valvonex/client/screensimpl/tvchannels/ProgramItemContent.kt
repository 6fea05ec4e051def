/*
 * Draws one program row: the array element at the given index is cast to a program item state and
 * rendered by the screen's ProgramItem.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.TvChannelProgramItemState

private class ProgramItemContent(
    private val items: Array<Any>,
    private val screen: TvChannelScreen,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The cast fails if that element has any other type.
        val item = items[index] as TvChannelProgramItemState
        with(screen) {
            ProgramItem(item)
        }
    }
}
