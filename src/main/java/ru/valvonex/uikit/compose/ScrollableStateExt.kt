/*
 * Extension helpers that scroll a ScrollableState or LazyListState in code: looped animated
 * passes, fixed steps every 10 ms, one oversized jump, and animations that follow a value curve.
 * Each step-loop or animation runs inside one scroll block, which holds the state's scroll lock
 * for the whole run. With PreventUserInput, touch scrolling is locked out; with Default priority,
 * a user drag can interrupt. Failures are swallowed, except in scrollToTop, which passes them to
 * its onError callback.
 */
package ru.valvonex.uikit.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.valvonex.constants.GeneralConstants

suspend fun ScrollableState.autoScroll(ab: AtomicBoolean = AtomicBoolean(true), spec: AnimationSpec<Float> = tween(durationMillis = 1000, easing = LinearEasing), scrollDxPx: Int) {
    // Returns at once, with no scrolling, when the UI-test flag is set.
    if (GeneralConstants.DevelopOptions.sIsUiTests) return
    try {
        // The flag is read only between passes, so clearing it lets the current pass finish before
        // the loop stops.
        while (ab.get()) {
            scroll(MutatePriority.PreventUserInput) {
                var prev = 0f
                animate(0f, scrollDxPx.toFloat(), animationSpec = spec) { value, velocity ->
                    prev += scrollBy(value - prev)
                }
            }
        }
    } catch (e: Throwable) {
        // игнорируем
    }
}

suspend fun ScrollableState.fastScrollToBottom() {
    try {
        scroll(MutatePriority.PreventUserInput) {
            while (canScrollForward && coroutineContext.isActive) {
                try {
                    // A failed step is ignored, and the loop goes on until canScrollForward turns
                    // false.
                    scrollBy(500f)
                } catch (e: Throwable) {
                    // игнорируем
                }
                delay(10)
            }
        }
    } catch (e: Throwable) {
        // игнорируем
    }
}

suspend fun ScrollableState.fastScrollToTop() {
    try {
        scroll(MutatePriority.PreventUserInput) {
            while (canScrollBackward && coroutineContext.isActive) {
                try {
                    scrollBy(-500f)
                } catch (e: Throwable) {
                    // игнорируем
                }
                delay(10)
            }
        }
    } catch (e: Throwable) {
        // игнорируем
    }
}

suspend fun LazyListState.instantScrollToBottom() {
    try {
        // The amount is far larger than any content, so the state consumes only the distance to
        // the end.
        scrollBy(Float.MAX_VALUE / 2)
    } catch (e: Throwable) {
        // игнорируем
    }
}

/**
 * For LazyListState receivers, Kotlin picks this more specific overload over the ScrollableState
 * one, so the list jumps straight to item 0.
 */
suspend fun LazyListState.instantScrollToTop() {
    try {
        return scrollToItem(index=0, scrollOffset=0)
    } catch (e: Throwable) {
        // игнорируем
    }
}

suspend fun ScrollableState.instantScrollToTop() {
    try {
        scrollBy(-Float.MAX_VALUE / 2)
    } catch (e: Throwable) {
        // игнорируем
    }
}

suspend fun ScrollableState.scrollToTop(onScrollEndCallback: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
    runCatching {
        scroll(MutatePriority.PreventUserInput) {
            while (canScrollBackward && coroutineContext.isActive) {
                try {
                    scrollBy(-100f)
                } catch (e: Throwable) {
                    // игнорируем
                }
                delay(10)
            }
            // Runs inside the scroll block, still holding the lock. It is skipped if delay throws
            // on cancellation, and onError then receives that Throwable.
            onScrollEndCallback?.invoke()
        }
    }.onFailure(onError ?: {})
}

suspend fun ScrollableState.animateScrollTo(
    currentOffset: Float,
    targetOffset: Float,
    velocityStart: () -> Float = { 0f },
    animSpec: AnimationSpec<Float>,
    velocityOut: (Float) -> Unit = {}) {
    try {
        scroll(MutatePriority.Default) {
            var prev = currentOffset
            // Each frame scrolls by the difference between animated values. For 0 to 300 with
            // frames at 120 and 300, it scrolls 120 and then 180. Any amount scrollBy leaves
            // unconsumed is dropped.
            animate(currentOffset, targetOffset, velocityStart(), animSpec) { value, velocity ->
                velocityOut(velocity)
                val delta = value - prev
                prev = value
                scrollBy(delta)
            }
        }
    } catch (e: Exception) {
        // игнорируем
    }
}

suspend fun ScrollableState.animateScrollUntil(
    scrollCondition: () -> Boolean = { canScrollForward },
    startingOffset: Float,
    animationRange: Float,
    animSpec: AnimationSpec<Float>) {
    try {
        scroll(MutatePriority.Default) {
            // скорость переносится из одной анимации в следующую
            var currVelocity = 0f
            while (scrollCondition() && coroutineContext.isActive) {
                try {
                    var prev = startingOffset
                    // animationRange is the end value, so each pass scrolls animationRange minus
                    // startingOffset: 0 to 400 gives 400 px per pass.
                    animate(startingOffset, animationRange, currVelocity, animSpec) { value, velocity ->
                        currVelocity = velocity
                        val delta = value - prev
                        prev = value
                        scrollBy(delta)
                    }
                } catch (e: Exception) {
                    // игнорируем
                }
            }
        }
    } catch (e: Throwable) {
        // игнорируем
    }
}
