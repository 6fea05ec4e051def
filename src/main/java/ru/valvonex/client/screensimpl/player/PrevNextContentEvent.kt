/*
 * Value-style screen event that asks the player to move to the next or the previous content.
 * Equality, hash and text depend only on the direction flag.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Переключение на след./прод. серию контента
 * */
class PrevNextContentEvent(val isNextContent: Boolean = true): ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrevNextContentEvent) return false

        // Direction alone decides equality, so an event built with no arguments equals any event
        // created with isNextContent true.
        return isNextContent == other.isNextContent
    }

    override fun hashCode(): Int {
        return isNextContent.hashCode()
    }

    override fun toString(): String {
        return "PrevNextContentEvent(isNextContent=$isNextContent)"
    }
}
