/*
 * Click event holding a title and an optional grootIdentifier. Equality compares both fields with
 * null-aware checks, so a null identifier matches only another null identifier.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class LandingClickEvent(val title: String, val grootIdentifier: String?) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingClickEvent) return false

        if (title != other.title) return false
        if (grootIdentifier != other.grootIdentifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null grootIdentifier contributes 0, so in that case the hash is just 31 times the
        // title's hash.
        result = 31 * result + (grootIdentifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingClickEvent(title=$title, grootIdentifier=$grootIdentifier)"
    }
}
