/*
 * Wraps a Boolean Transition as a no-argument function that returns its current segment, read on
 * each call rather than captured once.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class `ElementsKt$ArrowWithAnimation$$inlined$animateFloat$2`(
    @JvmField val transition: Transition<Boolean>,
) : Function0<Transition.Segment<Boolean>> {

    override fun invoke(): Transition.Segment<Boolean> = transition.segment
}
