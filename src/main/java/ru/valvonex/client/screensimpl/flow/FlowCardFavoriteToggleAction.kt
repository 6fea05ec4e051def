/*
 * A click handler that flips the favorite checkbox state, marks the change as made by the user and
 * copies the new value onto the item.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import ru.valvonex.models.screen.state.FlowItemState

internal class FlowCardFavoriteToggleAction(
    private val isFavoriteChecked: MutableState<Boolean>,
    private val isFavoriteClickedByUser: MutableState<Boolean>,
    private val currentItem: FlowItemState,
) : () -> Unit {
    override fun invoke() {
        isFavoriteChecked.value = !isFavoriteChecked.value
        isFavoriteClickedByUser.value = true
        // This runs after the flip, so the item gets the new value; for example false becomes true
        // and isInFavorites is set to true.
        currentItem.isInFavorites = isFavoriteChecked.value
    }
}
