/*
 * When the keyboard flag is set, launches a coroutine in the given scope that waits 300 ms and
 * then animates the list to its last item.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

internal fun imeVisibleScrollEffect(
    verticalListState: LazyListState,
    coroutineScope: CoroutineScope,
    isImeVisible: MutableState<Boolean>,
) {
    // The list needs at least two items, because with one item the last index is 0 and there is
    // nothing to scroll to.
    if (isImeVisible.value && verticalListState.layoutInfo.totalItemsCount - 1 > 0) {
        coroutineScope.launch {
            delay(300L)
            verticalListState.animateScrollToItemIfSupported(verticalListState.layoutInfo.totalItemsCount - 1, 0)
        }
    }
}
