/*
 * Keeps the thirteen `BlocksList` arguments in fixed fields and offers them as a parameterless
 * composable that can be passed on as a slot. The `contentPadding` and `listState` lambdas and the
 * `header` slot are forwarded without being called. The State holders are passed as holders, so
 * `BlocksList` reads their current values.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.uikit.compose.DpadFocusController

// Restarts `BlocksList` with the arguments it was first composed with.

internal class BlocksListContent(
    private val dpad: DpadFocusController,
    private val contentPadding: () -> PaddingValues,
    private val listState: () -> LazyListState,
    private val scrollDisabledState: MutableState<Boolean>,
    private val isTv: Boolean,
    private val header: @Composable () -> Unit,
    private val useAlpha: Boolean,
    private val alphaByRow: AnimatableAlphasHolder,
    private val startScreenState: State<OnStartStopScreenState>,
    private val page: State<PagesScreenState>,
    private val modifier: Modifier,
    private val onCanScrollPager: (Boolean) -> Unit,
    private val pageIndex: Int,
) : @Composable () -> Unit {
    /**
     * Nothing is computed here, so the padding, list state and header only take effect if
     * `BlocksList` uses them.
     */
    @Composable
    override fun invoke() {
        // `modifier`, `isTv`, `useAlpha` and `pageIndex` keep their construction values for the
        // life of this object, so changing any of them requires building a new instance.
        BlocksList(
            dpad = dpad,
            contentPadding = contentPadding,
            listState = listState,
            scrollDisabledState = scrollDisabledState,
            isTv = isTv,
            header = header,
            useAlpha = useAlpha,
            alphaByRow = alphaByRow,
            startScreenState = startScreenState,
            page = page,
            modifier = modifier,
            onCanScrollPager = onCanScrollPager,
            pageIndex = pageIndex,
        )
    }
}
