/*
 * Feeds a row's first visible index through waitForScroll, a two-second debounce and duplicate
 * filtering into ScrollEventCollector. The call suspends inside collect for as long as the flow
 * runs.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits the visible item indexes of the row to [onScrollX] once its horizontal scroll settles.
 */
internal suspend fun DpadFocusController.subscribeToScrollEvents(
    rowInd: Int,
    onScrollX: MutableSharedFlow<Pair<Int, List<Int>>>,
) {
    // Returns without subscribing when the page has no lazy state stored for this row.
    val state = mCurrentPage.gridLazyStateXMap[rowInd] ?: return
    // The conflated buffer keeps only the newest index when the downstream stages lag.
    val scroll = snapshotFlow(FirstVisibleIndexProvider(state))
        .buffer(Channel.CONFLATED)
        .waitForScroll(state)
    val afterTimeout = 2.seconds
    scroll
        .debounce(afterTimeout)
        .distinctUntilChanged()
        .collect(
            ScrollEventCollector(
                stateX = state,
                onScrollX = onScrollX,
                rowInd = rowInd,
                controller = this,
            )
        )
}
