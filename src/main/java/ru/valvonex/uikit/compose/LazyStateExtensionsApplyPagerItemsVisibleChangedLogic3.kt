/*
 * Packages a call to the composable ApplyPagerItemsVisibleChangedLogic as a composable function
 * object. It stores the grid states, page number, pager state, debounce duration, visibility
 * threshold and delegate until the object is invoked inside composition.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlin.time.Duration

@OptIn(
    ExperimentalFoundationApi::class
)
internal class LazyStateExtensionsApplyPagerItemsVisibleChangedLogic3(
    private val lazyGridStates: Map<Int, LazyGridState>,
    private val pageNumber: Int,
    private val pagerState: PagerState,
    private val debounceDurationSeconds: Duration,
    private val visiblePartPercents: Int,
    private val eventDelegate: (Int, Int) -> Unit
) : @Composable () -> kotlin.Unit {
    /**
     * Each invocation repeats the call with the same stored values. Named arguments keep every
     * value matched, whatever order the constructor uses.
     */
    @Composable
    override fun invoke(): kotlin.Unit {
        (ru.valvonex.uikit.compose.ApplyPagerItemsVisibleChangedLogic(
            lazyGridStates = lazyGridStates,
            pageNumber = pageNumber,
            pagerState = pagerState,
            debounceDurationSeconds = debounceDurationSeconds,
            visiblePartPercents = visiblePartPercents,
            eventDelegate = eventDelegate
        ))
    }
}
