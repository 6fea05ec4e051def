/*
 * Supplies a fixed 1000 ms Float tween for a Boolean transition through a single shared INSTANCE.
 * The segment is ignored, so going to true and going to false animate over the same duration.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

internal class `ElementsKt$BackgroundGradientWithAnimation$alpha$2` :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {

    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, flags: Int): FiniteAnimationSpec<Float> {
        // The tween is built between a matching start and end group, and those two calls must stay
        // paired.
        composer.startReplaceGroup(1833761379)
        val spec = tween<Float>(1000)
        composer.endReplaceGroup()
        return spec
    }

    companion object {
        @JvmField
        val INSTANCE = `ElementsKt$BackgroundGradientWithAnimation$alpha$2`()
    }
}
