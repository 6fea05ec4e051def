/*
 * Reports which items of one pager page's grid are visible once scrolling settles. Logic21 samples
 * the current page and the first and last qualifying item indices inside a snapshot flow. The flow
 * is re-read whenever the page or grid layout it touched changes. Debounce waits out bursts,
 * distinctUntilChanged drops repeated triples, and Logic22 decides whether the delegate is called.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.time.Duration

@OptIn(ExperimentalFoundationApi::class, FlowPreview::class)
internal class LazyStateExtensionsApplyPagerItemsVisibleChangedLogic2(
    private val debounceDurationSeconds: Duration,
    private val pagerState: PagerState,
    private val lazyGridStates: Map<Int, LazyGridState>,
    private val pageNumber: Int,
    private val visiblePartPercents: Int,
    private val eventDelegate: (Int, Int) -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope): kotlin.Unit {
        // Debouncing first means only the last triple of a burst is compared. For example, if the
        // triple goes A, then B, then back to A within the window, only A arrives, and it is
        // dropped if A was the previous value.
        snapshotFlow(
            ((ru.valvonex.uikit.compose.LazyStateExtensionsApplyPagerItemsVisibleChangedLogic21(
                pagerState = pagerState, lazyGridStates = lazyGridStates, pageNumber = pageNumber, visiblePartPercents = visiblePartPercents
            )))
        )
            .debounce(debounceDurationSeconds)
            .distinctUntilChanged()
            .collect(((ru.valvonex.uikit.compose.LazyStateExtensionsApplyPagerItemsVisibleChangedLogic22(
                pageNumber = pageNumber, eventDelegate = eventDelegate
            ))))
    }
}
