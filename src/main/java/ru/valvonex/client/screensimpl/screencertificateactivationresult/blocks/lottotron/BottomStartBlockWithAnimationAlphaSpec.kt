/*
 * Supplies the animation spec for a Float value driven by a Boolean Transition: every call returns
 * a 1000 ms tween with no delay, whatever the segment, so both directions animate alike.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

internal object BottomStartBlockWithAnimationAlphaSpec :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {

    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        // The start and end group calls must stay paired around the tween so the composer's group
        // stack stays balanced.
        composer.startReplaceGroup(1973287093)
        val spec = tween<Float>(
            durationMillis = 1000,
            delayMillis = 0,
        )
        composer.endReplaceGroup()
        return spec
    }
}
