/*
 * Runs a plain horizontal pager over the state's large virtual page count and maps each virtual
 * index to a real page. After each page change, it jumps from the last virtual page back near the
 * middle.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
fun EndlessHorizontalPager(
    pagerState: EndlessHorizontalPagerState,
    modifier: Modifier = Modifier,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    val realPageCount = pagerState.realPageCount
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        // Virtual page index is mapped onto the real pages
        pageContent(page % realPageCount)
    }
    LaunchedEffect(pagerState.currentPage) {
        scrollToMiddle(pagerState)
    }
}

internal suspend fun scrollToMiddle(pagerState: EndlessHorizontalPagerState) {
    if (pagerState.currentPage == pagerState.pageCount - 1) {
        // This keeps the same real page. With 3 real pages, the jump goes to 499 + 500 % 3 = 501,
        // and 501 % 3 equals 999 % 3.
        val middle = EndlessHorizontalPagerState.START_PAGE_INDEX + (pagerState.currentPage - EndlessHorizontalPagerState.START_PAGE_INDEX) % pagerState.realPageCount
        pagerState.scrollToPage(middle)
    }
}
