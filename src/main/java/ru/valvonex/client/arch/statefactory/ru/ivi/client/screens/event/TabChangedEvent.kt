/*
 * Defines a screen event carrying a tab position, with value semantics: two events are equal, and
 * hash alike, exactly when their positions match.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class TabChangedEvent(val position: Int) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabChangedEvent) return false

        return position == other.position
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }

    override fun toString(): String {
        return "TabChangedEvent(position=$position)"
    }
}
