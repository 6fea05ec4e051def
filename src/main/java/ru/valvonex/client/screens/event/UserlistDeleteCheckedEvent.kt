/*
 * Event pairing a list position with a checked flag. Instances are equal only when both fields
 * match, and toString shows both.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class UserlistDeleteCheckedEvent(val position: Int, val isChecked: Boolean) : ScreenEvent() {
    override fun toString(): String {
        return "UserlistDeleteCheckedEvent(position=$position, isChecked=$isChecked)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserlistDeleteCheckedEvent) return false

        if (position != other.position) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        // Combines the two fields. For example, position 2 with isChecked true gives 31*2 + 1231 =
        // 1293.
        result = 31 * result + isChecked.hashCode()
        return result
    }
}
