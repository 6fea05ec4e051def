package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

/**
 * Обновляет выбранный таб по текущей странице pager-а.
 *
 * @param pagerState состояние горизонтального пейджера контента дня.
 * @param selectedTabIndex состояние индекса выбранного таба.
 */
private suspend fun syncSelectedTabWithPager(
    pagerState: PagerState,
    selectedTabIndex: MutableIntState,
) {
    // Emits the current page, then each change; collect never completes, so this runs until
    // cancelled.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        selectedTabIndex.intValue = page
    }
}
