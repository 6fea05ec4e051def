/*
 * Suspend action that animates listState to the current episode position, or to the top of the
 * list when there is no current position.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

internal class PopupVisibleContentScroll(
    private val currentEpisodePosition: Int?,
    private val listState: LazyListState,
    private val density: Density,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        if (currentEpisodePosition != null) {
            val targetIndex = currentEpisodePosition
            // Leaves a 40dp gap above the current episode
            val scrollOffset = -with(density) { 40.dp.toPx() }.toInt()
            listState.animateScrollToItemIfSupported(targetIndex, scrollOffset)
        } else {
            // A null position scrolls to the first item with no offset.
            listState.animateScrollToItemIfSupported(0, 0)
        }
    }
}
