/*
 * Event keyed by a list position. Equality compares only position, so two events for the same row
 * are equal.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пользователь нажал кнопку удаления в свайп-меню
 */
class UserlistSwipeDeleteButtonClickEvent(val position: Int): ScreenEvent() {
    override fun toString(): String {
        return "UserlistSwipeDeleteButtonClickEvent(position=$position)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserlistSwipeDeleteButtonClickEvent) return false

        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the position itself, so position 5 hashes to 5, which keeps it consistent
        // with equals.
        return position
    }
}
