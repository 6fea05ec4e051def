/*
 * Resumable frame for FlingBehaviourMultiplier.performFling that keeps the resumed result and a
 * state label between suspensions.
 */
package ru.valvonex.client.screensimpl.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PerformFlingContinuation(private val multiplier: FlowScreen.FlingBehaviourMultiplier, continuation: Continuation<Any>) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // This sets the sign bit of label and leaves the lower bits unchanged before performFling
        // is entered again with this object as its continuation.
        this.label = this.label or Int.MIN_VALUE
        return multiplier.performFling(null, 0.0f, this)
    }
}
