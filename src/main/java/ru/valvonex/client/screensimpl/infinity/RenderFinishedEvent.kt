/*
 * Event wrapping an InfinityScreenState. Equality, hashing and the text form all delegate to that
 * state, so two events are equal exactly when their states are equal.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

class RenderFinishedEvent(val state: InfinityScreenState) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderFinishedEvent) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "RenderFinishedEvent(state=$state)"
    }
}
