/*
 * Suspends while collecting a snapshot flow built from pagerState, handing each emission to a
 * collector built from onNewPageIndex.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal suspend fun DsKitTabsPageIndexEffect(pagerState: PagerState, onNewPageIndex: (Int) -> Unit) {
    snapshotFlow(DsKitTabsPagerCurrentPage(pagerState))
        .collect(DsKitTabsPageIndexCollector(onNewPageIndex))
}
