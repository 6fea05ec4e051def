package ru.valvonex.uikit.compose

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.snap
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlin.jvm.internal.Ref

private suspend fun ScrollScope.scrollToVisibleItemBlock(
    targetItem: LazyListItemInfo,
    targetOffset: Int,
    velocityGet: () -> Float,
    scrollPriority: MutatePriority,
    animDurationMs: Int,
    velocityOut: (Float) -> Unit,
    prev: Ref.FloatRef
) {
    // Example: item offset 300 and target 100 give diff 200, so scrolling forward 200 px puts the
    // item at the target.
    val diff = (targetItem.offset - targetOffset).toFloat()
    val velocity = velocityGet()
    // Only user-driven scrolls are animated; anything else jumps straight to the target
    val spec = when (scrollPriority) {
        MutatePriority.UserInput -> tweenIfSupported(animDurationMs, easing = fastInSlowOut)
        else -> snap<Float>()
    }
    // prev must hold 0 on entry, because the animation starts at 0 and each frame scrolls only the
    // change since prev.
    animate(
        initialValue = 0f,
        targetValue = diff,
        initialVelocity = velocity,
        animationSpec = spec,
        block = { value, currentVelocity ->
            // Scroll by the step since the previous frame and report the current velocity
            scrollBy(value - prev.element)
            prev.element = value
            velocityOut(currentVelocity)
        }
    )
}
