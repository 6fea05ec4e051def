/*
 * Wraps a Boolean Transition as a no-argument function returning the transition's current segment,
 * fetched anew each time it is called.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class `ElementsKt$BottomFinishBlockWithAnimation_hUprXjs$$inlined$animateFloat$2`(
    @JvmField val transition: Transition<Boolean>,
) : Function0<Transition.Segment<Boolean>> {

    override fun invoke(): Transition.Segment<Boolean> = transition.segment
}
