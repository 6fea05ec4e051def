/*
 * Pager state that reports a fixed virtual page count while remembering the real one, and starts
 * at the virtual start index. The lazily built saver stores it as a two-item list of real count
 * and current page, then restores it in that order.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.listSaver

@Stable
class EndlessHorizontalPagerState private constructor(
    val realPageCount: Int,
    currentPage: Int
) : PagerState(currentPage, 0f) {
    constructor(pageCount: Int) : this(pageCount, START_PAGE_INDEX)

    override val pageCount: Int
        get() = VIRTUAL_PAGE_COUNT

    companion object {
        /**
         * Endless pager works over a large virtual page count and starts near its middle.
         */
        private const val VIRTUAL_PAGE_COUNT: Int = 1_000
        /**
         * With 1,000 virtual pages this is 499.
         */
        internal const val START_PAGE_INDEX: Int = VIRTUAL_PAGE_COUNT / 2 - 1

        internal val Saver by lazy {
            listSaver<EndlessHorizontalPagerState, Int>(
                save = { listOf(it.realPageCount, it.currentPage) },
                restore = { EndlessHorizontalPagerState(it[0], it[1]) },
            )
        }
    }
}
