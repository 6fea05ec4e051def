/*
 * Raises the visible count by one per item, pausing 75 ms before each step, so three items are
 * visible after about 225 ms.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.uikit.compose.ImmutableArray

internal suspend fun revealFlowRowItems(
    items: ImmutableArray<ContextMenuInteractionSourceState>,
    visibleCount: MutableIntState,
) {
    items.array.forEach {
        delay(75)
        visibleCount.intValue = visibleCount.intValue + 1
    }
}
