/*
 * Event carrying isVisible. equals, hashCode and toString depend only on that flag, so all true
 * instances are equal, and all false ones are equal.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class LoginButtonVisibleEvent(
    val isVisible: Boolean,
) : ScreenEvent() {

    override fun toString(): String {
        return "LoginButtonVisibleEvent(isVisible=$isVisible)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginButtonVisibleEvent) return false
        return isVisible == other.isVisible
    }

    override fun hashCode(): Int {
        return isVisible.hashCode()
    }
}
