/*
 * Scroll-step callback: forwards each velocity, then scrolls by the offset change since the
 * previous call.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ScrollToVisibleItemVelocityLambda(
    val velocityOut: (Float) -> Unit,
    val prev: Ref.FloatRef,
    val scope: ScrollScope,
) : Lambda<Unit>(2), Function2<Float, Float, Unit> {

    override fun invoke(offset: Float, velocity: Float) {
        velocityOut.invoke(velocity)
        // prev holds the last offset across calls; from 0f, offsets 10 then 25 scroll 10 then 15.
        val delta = (offset - prev.element)
        prev.element = offset
        scope.scrollBy(delta)
    }
}
