/*
 * Exposes a Boolean Transition's current segment as a no-argument function, read from the
 * transition on every call.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class BottomStartBlockWithAnimationDpSegment(val transition: Transition<Boolean>) :
    () -> Transition.Segment<Boolean> {
    override fun invoke(): Transition.Segment<Boolean> {
        return this.transition.segment
    }
}
