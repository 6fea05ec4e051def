/*
 * Sets up the kit checkbox view from the item's selection: first its accessibility description,
 * then its checked state.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.uikit.UiKitCheckBox

internal class DeleteCheckBoxState(
    private val isChecked: Boolean,
    private val item: WatchLaterItemState,
) : Function1<UiKitCheckBox, Unit> {
    override fun invoke(p0: UiKitCheckBox) {
        // Checked items get a fixed string, and unchecked ones get a string formatted with the
        // item title.
        p0.setContentDescription(
            if (isChecked) {
                p0.context.getString(2131954876)
            } else {
                p0.context.getString(2131952663, item.title)
            }
        )

        p0.setChecked(isChecked, false)
    }
}
