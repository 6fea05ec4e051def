package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.MutableState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState

class VerticalSeriesPagerUnaryCallbacks(
    val captured: Any,
    // Selects which of the shared lambda bodies runs
    val classId: Int
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any {
        when (classId) {
            0 -> {
                // Case 0 ignores the argument and only sets the captured flag to true.
                val state = captured as MutableState<Boolean>
                state.value = true
                return Unit
            }
            else -> {
                // Builds the pager key of the page, falling back to the index when there is no item
                val states = captured as Array<VerticalSeriesPlayerItemState>
                val index = o as Int
                // An index out of range returns the Int index itself, not a String. The index
                // stays in the key, so two items with equal id, title and episode still get
                // distinct keys. For example, itemId 7, title "A", episode 2 at index 0 gives
                // "VerticalSeriesPager_7_A_2_0".
                val item = states.getOrNull(index)
                return if (item != null) {
                    "VerticalSeriesPager_${item.itemId}_${item.title}_${item.episodeNumber}_$index"
                } else {
                    index
                }
            }
        }
    }
}
