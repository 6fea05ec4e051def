/*
 * Wraps a Boolean Transition as a no-argument function that gives the transition's current
 * targetState each time it is invoked.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class `ElementsKt$BottomFinishBlockWithAnimation_hUprXjs$$inlined$animateDp$1`(
    @JvmField val transition: Transition<Boolean>,
) : Function0<Boolean> {

    override fun invoke(): Boolean = transition.targetState
}
