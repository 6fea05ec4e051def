/*
 * Holds the vibe search screen's local stack of VibeState values, with the newest last, together
 * with the current text query, for one presenter scope.
 */
package ru.valvonex.client.screensimpl.vibesearch

import java.util.concurrent.LinkedBlockingDeque
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.state.vibesearch.VibeState

@BasePresenterScope
class VibeStateController @Inject constructor() {
    internal val localNavStack = LinkedBlockingDeque<VibeState>()

    @Volatile
    var query: String = ""

    fun currentState(): VibeState = localNavStack.last
    fun put(state: VibeState) = localNavStack.put(state)
    fun stackSize() = localNavStack.size

    // keeps only the first state and the current one
    fun resetToStartThen() {
        // For example, [A, B, C] becomes [A, C], and a one-state stack [A] becomes [A, A] because
        // its first and last are the same state.
        val fistState = localNavStack.peekFirst()
        val lastState = localNavStack.takeLast()
        localNavStack.clear()
        localNavStack.addLast(fistState)
        localNavStack.addLast(lastState)
    }

    fun emptyQuery() {
        query = ""
    }
    fun removeLast() {
        // pollLast returns null on an empty stack instead of throwing, so removing from an empty
        // stack does nothing.
        localNavStack.pollLast()
    }
    fun isNotEmpty() = localNavStack.isNotEmpty()
    fun clearStack() = localNavStack.clear()
}
