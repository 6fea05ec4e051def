/*
 * Lets a Boolean Transition's target state be read lazily as a no-argument function returning its
 * current value.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Transition

class BottomStartBlockWithAnimationDpTargetState(val transition: Transition<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean {
        return this.transition.targetState
    }
}
