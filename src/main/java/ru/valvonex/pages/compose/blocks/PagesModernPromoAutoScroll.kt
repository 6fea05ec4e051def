/*
 * Scrolls a promo pager forward without end. It waits ten seconds, sets the auto-scroll flag,
 * animates to the next page, clears the flag, and then waits ten seconds more. After the first
 * scroll, scrolls are therefore twenty seconds apart.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

import ru.valvonex.uikit.compose.custom.EndlessHorizontalPagerState

internal suspend fun pagesModernPromoAutoScroll(
    state: EndlessHorizontalPagerState,
    isAutoScroll: MutableState<Boolean>,
) {
    while (true) {
        delay(10000L)
        yield()

        // The flag is true only while the page animation is running.
        isAutoScroll.value = true
        val destination = state.currentPage + 1
        state.animateScrollToPage(destination)
        isAutoScroll.value = false
        delay(10000L)
        yield()
    }
}
