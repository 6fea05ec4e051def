/*
 * Returns a 1000 ms Float tween for a Boolean transition through one shared INSTANCE. It does not
 * look at the segment, so the transition takes the same time in both directions.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

internal class `ElementsKt$BottomFinishBlockWithAnimation$alpha$2` :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {

    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, flags: Int): FiniteAnimationSpec<Float> {
        // Opening this group and closing it after the tween must happen together, or the
        // composer's groups become unbalanced.
        composer.startReplaceGroup(1277139477)
        val spec = tween<Float>(1000)
        composer.endReplaceGroup()
        return spec
    }

    companion object {
        @JvmField
        val INSTANCE = `ElementsKt$BottomFinishBlockWithAnimation$alpha$2`()
    }
}
