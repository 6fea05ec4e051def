/*
 * While the poll state reports the other answer as checked, launches a coroutine in the given
 * scope that animates the list to its last item. Unlike the keyboard effect, it has no delay and
 * no item-count check.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

internal fun pollStateScrollEffect(
    pollState: State<UnsubscribePollState>,
    coroutineScope: CoroutineScope,
    verticalListState: LazyListState,
) {
    // The state is read only when the function is called, so the caller decides how often this
    // runs.
    if (pollState.value.isOtherAnswerChecked) {
        coroutineScope.launch {
            verticalListState.animateScrollToItemIfSupported(verticalListState.layoutInfo.totalItemsCount - 1, 0)
        }
    }
}
