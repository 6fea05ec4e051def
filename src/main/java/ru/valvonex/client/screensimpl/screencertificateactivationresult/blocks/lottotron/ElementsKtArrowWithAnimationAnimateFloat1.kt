/*
 * Wraps a Boolean Transition as a no-argument function that reads the transition's targetState
 * afresh on every call.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class `ElementsKt$ArrowWithAnimation$$inlined$animateFloat$1`(
    @JvmField val transition: Transition<Boolean>,
) : Function0<Boolean> {

    override fun invoke(): Boolean = transition.targetState
}
