package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Функция слушает interactions на pagerState и изменяет состояние isDragEnded,
 * когда драг завершен и скролл не происходит.
 */
@OptIn(ExperimentalPagerApi::class)
internal suspend fun collectPagerDragEnd(pagerState: PagerState, isDragEnded: MutableState<Boolean>) = pagerState.lazyListState.internalInteractionSource.interactions.collect(
    PagerDragEndCollector(
        isDragEnded,
        pagerState
    )
)
