/*
 * Supplies the animation spec for a Dp vertical offset driven by a Boolean Transition: every call
 * returns a 1000 ms tween with no delay, matching the alpha spec's timing so offset and fade
 * finish together.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

internal object BottomStartBlockWithAnimationOffsetYSpec :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Dp>> {

    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Dp> {
        // The segment and changed arguments are ignored, so the spec never depends on which way
        // the transition runs.
        composer.startReplaceGroup(26100873)
        val spec = tween<Dp>(
            durationMillis = 1000,
            delayMillis = 0,
        )
        composer.endReplaceGroup()
        return spec
    }
}
