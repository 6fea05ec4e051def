/*
 * A screen event that names one of three additional screen types. Equality, hash and text form all
 * rest on that one type, so two events for the same type compare equal.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

class ChatOpenAdditionalScreenEvent(val addScreenType: AdditionalScreenType) : ScreenEvent() {

    enum class AdditionalScreenType {
        TERM_OF_USE,
        PRIVACY_POLICY,
        CERTIFICATE_RULES_OF_USE,
    }

    /**
     * Compares only addScreenType, because it is the event's single field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatOpenAdditionalScreenEvent) return false

        if (addScreenType != other.addScreenType) return false

        return true
    }

    override fun hashCode(): Int {
        return addScreenType.hashCode()
    }

    override fun toString(): String {
        return "ChatOpenAdditionalScreenEvent(addScreenType=$addScreenType)"
    }
}
