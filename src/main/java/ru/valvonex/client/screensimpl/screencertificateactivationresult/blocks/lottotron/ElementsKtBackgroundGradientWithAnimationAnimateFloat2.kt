/*
 * Wraps a Boolean Transition as a no-argument function that returns the transition's current
 * segment, looked up again on every call.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class `ElementsKt$BackgroundGradientWithAnimation_Kz89ssw$$inlined$animateFloat$2`(
    @JvmField val transition: Transition<Boolean>,
) : Function0<Transition.Segment<Boolean>> {

    override fun invoke(): Transition.Segment<Boolean> = transition.segment
}
