/*
 * Tab click event carrying the tab index, genre id and title. All three fields must be equal for
 * two events to match.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

class TabClickEvent(
    val index: Int,
    val genreId: Int,
    val title: String,
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabClickEvent) return false

        if (index != other.index) return false
        if (genreId != other.genreId) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + genreId
        // The hash folds fields in declaration order: index 1 and genreId 3 give 31*1+3 = 34, and
        // the result is then 31*34 + title.hashCode().
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabClickEvent(index=$index, genreId=$genreId, title=$title)"
    }
}
