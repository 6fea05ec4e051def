/*
 * Applies the selection state to a checkbox view: it sets an accessibility description, which
 * names the item title only when the box is unchecked, and then sets the checked flag.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.uikit.UiKitCheckBox

internal class CheckBoxStateUpdate(
    private val isChecked: Boolean,
    private val item: HistoryItemState,
) : Function1<UiKitCheckBox?, Unit> {

    override fun invoke(view: UiKitCheckBox?) {
        // Requires a non-null view, since `!!` throws otherwise.
        view!!.setContentDescription(
            if (isChecked) view.getContext()
                .getString(R.string.tv_scr_profile_watch_later_clear_selection_cd) else view.getContext()
                .getString(R.string.tv_scr_profile_watch_later_clear_item_selection_cd, item.title)
        )
        view.setChecked(isChecked, false)
    }
}
