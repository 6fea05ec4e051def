package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.pager.PagerState

/**
 * Анимирует pager к указанной странице.
 *
 * @param pagerState состояние горизонтального пейджера контента дня.
 * @param page индекс страницы, к которой нужно перейти.
 */
private suspend fun scrollPagerToPage(pagerState: PagerState, page: Int) {
    // Animates, unlike scrollToPage; suspends until the animation ends or is interrupted.
    pagerState.animateScrollToPage(page)
}
