/*
 * Wraps the informer row in swipe-to-dismiss and runs two effects: one reports the show event, the
 * other clears the show flag after a delay.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.event.ScreenEvent

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AddToFavoritesInformerSwipeContent(
    visible: Boolean,
    fireEvent: (ScreenEvent) -> Unit,
    itemIndex: Int,
    dismissState: DismissState,
    show: MutableState<Boolean>,
    constants: CommonFlowConstants,
) {
    // Restarts whenever the visibility or the flag changes, so the event fires each time both
    // become true.
    LaunchedEffect(visible, show.value) {
        AddToFavoritesInformerShowEvent(visible, fireEvent, itemIndex, show)
    }

    // Keyed on Unit, so the timer starts once each time this enters composition; the row is gated
    // by visible, not by show.
    LaunchedEffect(Unit) {
        AddToFavoritesInformerHideAfterDelay(show)
    }

    SwipeToDismiss(
        state = dismissState,
        background = {},
        dismissContent = {
            AddToFavoritesInformerRowContent(visible, constants, fireEvent, itemIndex)
        },
    )

}
