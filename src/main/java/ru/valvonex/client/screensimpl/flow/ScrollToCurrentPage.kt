/*
 * Decides where the pager settles while the end screen is shown: it returns to the remembered
 * page, or moves one page forward when the end screen should be hidden.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay

private suspend fun scrollToCurrentPage(
    isEndScreenVisible: Boolean,
    shouldHideEndScreen: Boolean,
    pagerState: PagerState,
    scrollByUserState: MutableState<Boolean>,
    rememberedCurrentPage: Int
) {
    val isEndScreenNotVisible = isEndScreenVisible.not()
    // Nothing to do unless the end screen is visible.
    if (isEndScreenNotVisible) {
        return
    }
    // Keeping the end screen: after a short pause, animate back to the remembered page.
    if (shouldHideEndScreen.not()) {
        delay(timeMillis = 50)
        pagerState.animateScrollToPage(page = rememberedCurrentPage)
        return
    }
    /* Переключаем стейт перед скроллом */
    scrollByUserState.value = false
    val isScrollInProgress = pagerState.isScrollInProgress
    if (isScrollInProgress) {
        /* Останавливаем анимацию скролла, если она сейчас
        выполняется */
        pagerState.stopScroll(MutatePriority.PreventUserInput)
        delay(timeMillis = 50)
    }
    // Hiding the end screen moves one page forward, so remembered page 3 goes to page 4.
    pagerState.animateScrollToPage(page = rememberedCurrentPage + 1)
}
