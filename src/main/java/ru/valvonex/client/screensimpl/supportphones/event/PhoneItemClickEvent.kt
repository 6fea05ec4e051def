/*
 * Carries the adapter position of a tapped support-phone row. Equality and hashing use only that
 * position, so two taps on the same row compare equal.
 */
package ru.valvonex.client.screensimpl.supportphones.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class PhoneItemClickEvent(val position: Int) : ScreenEvent() {
    override fun toString(): String {
        return "PhoneItemClickEvent(position=$position)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneItemClickEvent) return false
        return position == other.position
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }
}
