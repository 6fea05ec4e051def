/*
 * Gives a Boolean transition's Dp animation a 1000 ms tween through a single shared INSTANCE.
 * Because the segment is unused, a Dp value animates over the same duration as the 1000 ms Float
 * tweens, whichever way the transition runs.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

internal class `ElementsKt$BottomFinishBlockWithAnimation$offsetY$2` :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Dp>> {

    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, flags: Int): FiniteAnimationSpec<Dp> {
        // The start and end group calls bracket the tween and have to remain paired.
        composer.startReplaceGroup(1099072705)
        val spec = tween<Dp>(1000)
        composer.endReplaceGroup()
        return spec
    }

    companion object {
        @JvmField
        val INSTANCE = `ElementsKt$BottomFinishBlockWithAnimation$offsetY$2`()
    }
}
