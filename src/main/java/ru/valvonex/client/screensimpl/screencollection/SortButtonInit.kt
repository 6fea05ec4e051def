/*
 * Sets up the sort button from the current sort selection and dropdown anchor state on each
 * invoke, tying its checked and clickable flags to the dropdown's visibility.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.State

import ru.valvonex.client.screensimpl.genres.`GenresComposeScreen$Screen$3$1$3$1$5$3$1$$ExternalSyntheticLambda0`
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.uikit.UiKitArrowButton
import ru.valvonex.uikit.compose.ds.DropdownAnchor

/** Configures the sort button — sets accessibility text, padding, label, checked-state binding. */
internal class SortButtonInit(
    private val pad: Int,
    private val sortSelection: State<CollectionSortCheckedState>,
    private val dropdownAnchor: DropdownAnchor,
) : (UiKitArrowButton) -> Unit {
    override fun invoke(button: UiKitArrowButton) {
        button.setContentDescription(button.context.getString(2131954665))
        // Start padding is twice pad and top padding is pad, with end and bottom 0; pad 8 gives
        // 16, 8, 0, 0.
        button.setPadding(pad * 2, pad, 0, 0)
        // A null title gives an empty caption.
        val title = sortSelection.value.title.orEmpty()
        button.setCaption(title)
        button.setChecked(dropdownAnchor.isVisible.value, false)
        // While the dropdown is shown the button is checked but not clickable; when hidden,
        // unchecked and clickable.
        button.setClickable(!dropdownAnchor.isVisible.value)
        val checkChangeListener = `GenresComposeScreen$Screen$3$1$3$1$5$3$1$$ExternalSyntheticLambda0`(dropdownAnchor, 1)
        button.setOnCheckChangeListener(checkChangeListener)
    }
}
