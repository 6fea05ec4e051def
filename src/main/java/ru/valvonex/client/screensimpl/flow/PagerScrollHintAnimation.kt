/*
 * Plays a repeated vertical nudge on a pager to hint that it can be scrolled. The counter state
 * lives outside the function, so the total number of nudges across calls stays within
 * animIterations. Each round realigns the pager to its current page, waits, fires
 * ScrollHintAnimationEvent, bumps the counter, and then runs the nudge between onAnimationStarted
 * and onAnimationFinished.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableIntState

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.delay

import ru.valvonex.client.screensimpl.flow.event.ScrollHintAnimationEvent

suspend fun runPagerScrollHintAnimation(
    pagerState: PagerState,
    animationJumpsCounterState: MutableIntState,
    animIterations: Int,
    firstAnimDelayMillis: Long,
    animDelayMillis: Long,
    screen: FlowScreen,
    onAnimationStarted: () -> Unit,
    onAnimationFinished: () -> Unit,
    animDurationMillis: Int,
    screenHeightForAnimation: Float,
) {
    delay(50)
    var previousValue = 0f
    // Because the counter is kept outside, a call that finds it already full returns without
    // animating.
    if (animationJumpsCounterState.intValue >= animIterations) {
        return
    }
    pagerState.animateScrollToPage(pagerState.currentPage)
    delay(if (animationJumpsCounterState.intValue == 0) firstAnimDelayMillis else animDelayMillis)
    do {
        screen.fireEvent(ScrollHintAnimationEvent())
        animationJumpsCounterState.intValue = animationJumpsCounterState.intValue + 1
        onAnimationStarted()
        pagerState.scroll(MutatePriority.Default) {
            // The animation yields an absolute offset, but scrollBy needs only the change since
            // the last frame. previousValue adds what was actually consumed, so any part that was
            // not consumed is retried in the next delta; for example, a value of 120 after 100
            // scrolls by 20.
            animate(
                initialValue = 0f,
                targetValue = 0f,
                animationSpec = keyframes {
                    durationMillis = animDurationMillis
                    0f at 0 using EaseOut
                    // The offset climbs to screenHeightForAnimation at the midpoint and then
                    // returns to 0; with a 600 ms duration, the peak comes at 300 ms.
                    screenHeightForAnimation at animDurationMillis / 2 using EaseIn
                    0f at animDurationMillis // offset at the end should be the same as at the beginning
                }
            ) { value, _ ->
                previousValue += scrollBy(value - previousValue)
            }
        }
        onAnimationFinished()
        if (animationJumpsCounterState.intValue >= animIterations) {
            return
        }
        pagerState.animateScrollToPage(pagerState.currentPage)
        // The counter is at least 1 at this point, so every later wait uses animDelayMillis.
        delay(if (animationJumpsCounterState.intValue == 0) firstAnimDelayMillis else animDelayMillis)
    } while (true)
}
