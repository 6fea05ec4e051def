package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import ru.valvonex.models.screen.state.TvChannelProgramDayState

/**
 * Прокручивает pager контента дня к выбранному табу.
 *
 * @param selectedTabIndex состояние индекса выбранного таба.
 * @param programs состояния табов дней телепрограммы.
 * @param pagerState состояние горизонтального пейджера контента дня.
 */
private suspend fun scrollPagerToSelectedTab(
    selectedTabIndex: MutableIntState,
    programs: Array<TvChannelProgramDayState>,
    pagerState: PagerState,
) {
    // Clamps out-of-range indexes, e.g. 9 with 7 days becomes 6; empty programs give lastIndex -1
    // and coerceIn throws.
    val targetIndex = selectedTabIndex.intValue.coerceIn(0, programs.lastIndex)
    // Skips redundant jumps.
    if (pagerState.currentPage != targetIndex) {
        pagerState.scrollToPage(targetIndex)
    }
}
