/*
 * Supplies lazy-list item keys from one class whose classId picks the scheme: 0 keys a DisplayItem
 * by its id, while 1 and any other value join a prefix, the index and the item's hashCode into a
 * string.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import ru.valvonex.models.screen.state.vibesearch.VibePopularItemState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchItemState

/**
 * Item key providers for the lazy lists, selected by [classId].
 */
internal class VibeSyntheticLambda(private val classId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-Int first argument makes this cast throw ClassCastException.
        val index = p1 as Int
        when (this.classId) {
            0 -> {
                return (p2 as DisplayItem).id
            }

            1 -> {
                val vibeResultItemState = p2 as VibeSearchItemState
                return "search_poster_" + index + "_" + vibeResultItemState.hashCode()
            }

            else -> {
                val popularItemState = p2 as VibePopularItemState
                return "popular_snippet_" + index + "_" + popularItemState.hashCode()
            }
        }
    }
}
