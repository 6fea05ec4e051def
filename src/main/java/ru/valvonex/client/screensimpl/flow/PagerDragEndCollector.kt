/*
 * Turns the pager's interaction events into a flag that says a drag has ended.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.MutableState

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Выставляет isDragEnded, когда драг завершен и скролл не происходит.
 */
@OptIn(ExperimentalPagerApi::class)
internal class PagerDragEndCollector<T>(val isDragEnded: MutableState<Boolean>, val pagerState: PagerState) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted interaction overwrites the flag, so any later event resets it to false, and
        // a Stop while the pager is still scrolling also yields false.
        isDragEnded.value = value is DragInteraction.Stop && !pagerState.isScrollInProgress
    }
}
