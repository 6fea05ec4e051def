/*
 * Renders the delete-mode checkbox for one grid item: a position-based test tag, an accessibility
 * description and the checked state go to the kit checkbox, and toggles go to the item's
 * interaction handler.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.runtime.Composer
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ds.DsKitCheckBox

internal class DeleteCheckBoxContent(
    private val pos: Int,
    private val isChecked: Boolean,
    private val item: WatchLaterItemState,
    private val interactionHandler: DescribedInteractionHandler,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // The testTag suffix keeps each item's checkbox distinct, so pos 3 gives DeleteCheckBox_3.
        DsKitCheckBox(
            2132018887,
            checkChangedCallback = DeleteCheckBoxInteraction(handler = interactionHandler),
            testTag = "DeleteCheckBox_" + pos,
            onUiKitCheckBox = DeleteCheckBoxState(isChecked = isChecked, item = item),
            composer = p0,
            changed = 0,
            changed1 = 8,
        )
    }
}
