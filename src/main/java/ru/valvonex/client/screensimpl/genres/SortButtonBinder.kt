/*
 * Sets up the sort UiKitButton each time it is bound. If sortFocused says the button had focus,
 * focus is put back on it. Its focus changes are written back into sortFocused, its title is set,
 * and a click listener built from screen and isSortMenu is attached.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.client.activity.`Replays$$ExternalSyntheticLambda5`
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.uikit.UiKitButton

internal class SortButtonBinder(
    private val sortFocused: MutableState<Boolean>,
    private val sortSelection: State<CollectionSortCheckedState>,
    private val sortItems: State<CollectionSortDataState>,
    private val screen: GenresScreen,
    private val isSortMenu: MutableState<Boolean>,
) : Function1<UiKitButton, Unit> {
    override fun invoke(sortButtonView: UiKitButton) {
        if (sortFocused.value) {
            sortButtonView.requestFocus()
            // Focus is requested a second time after 200 ms, but that request is skipped if
            // sortFocused has turned false in the meantime.
            sortButtonView.postDelayed({
                if (sortFocused.value) {
                    sortButtonView.requestFocus()
                }
            }, 200L)
        }
        sortButtonView.setOnFocusChangeListener { _, hasFocus ->
            sortFocused.value = hasFocus
        }
        // With no checked title, the first sort item is shown instead. If the item list is empty,
        // the title passed is null.
        sortButtonView.setTitle(sortSelection.value.title ?: sortItems.value.items.firstOrNull())
        sortButtonView.setOnClickListener(`Replays$$ExternalSyntheticLambda5`(3, screen, isSortMenu))
    }
}
