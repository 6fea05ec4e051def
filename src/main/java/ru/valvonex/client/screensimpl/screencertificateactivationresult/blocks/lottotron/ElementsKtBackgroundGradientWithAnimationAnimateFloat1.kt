/*
 * Wraps a Boolean Transition as a no-argument function that returns the transition's targetState
 * as it is at the moment of each call.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class `ElementsKt$BackgroundGradientWithAnimation_Kz89ssw$$inlined$animateFloat$1`(
    @JvmField val transition: Transition<Boolean>,
) : Function0<Boolean> {

    override fun invoke(): Boolean = transition.targetState
}
