/*
 * Gives a Boolean transition's Float animation a fixed 1000 ms tween through one shared INSTANCE.
 * The segment and flags are not read, so both directions of the transition take the same time.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

internal class `ElementsKt$ArrowWithAnimation$alpha$2` :
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {

    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, flags: Int): FiniteAnimationSpec<Float> {
        // The start and end group calls must stay paired around the tween so the composer's group
        // structure stays balanced.
        composer.startReplaceGroup(-1014914456)
        val spec = tween<Float>(1000)
        composer.endReplaceGroup()
        return spec
    }

    companion object {
        @JvmField
        val INSTANCE = `ElementsKt$ArrowWithAnimation$alpha$2`()
    }
}
