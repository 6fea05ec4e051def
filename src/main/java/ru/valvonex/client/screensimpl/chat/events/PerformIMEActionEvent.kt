/*
 * A screen event that carries an integer action id, with equality, hash and text form based on
 * that id.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

class PerformIMEActionEvent(val actionId: Int) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformIMEActionEvent) return false

        if (actionId != other.actionId) return false

        return true
    }

    /**
     * The id itself serves as the hash, which agrees with equals, since equals compares only the
     * id.
     */
    override fun hashCode(): Int {
        return actionId
    }

    override fun toString(): String {
        return "PerformIMEActionEvent(actionId=$actionId)"
    }
}
