/*
 * Keeps scroll and focus state for one page: the vertical list state passed in, plus maps of
 * horizontal list states and focus-requester lambdas, both keyed by Any.
 */
package ru.valvonex.reusablecomponents.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

@Stable
class Page(
    val lazyStateY: LazyListState
) {
    val lazyStatesX = HashMap<Any, LazyListState>()
    val focuses = HashMap<Any, () -> DpadFocusRequester>()

    @Composable
    fun rememberFocusRequester(blockIndex: Int, componentIndex: Int): () -> DpadFocusRequester {
        // The key is the grid position (blockIndex, componentIndex), and the lambda is built only
        // on the first request for that pair.
        return focuses.getOrPut(DpadFocusedPosition.Grid(blockIndex, componentIndex)) { rememberFocusRequesterLambda() }
    }
}
