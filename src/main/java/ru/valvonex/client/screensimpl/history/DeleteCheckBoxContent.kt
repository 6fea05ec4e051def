/*
 * Composable content that draws one history item's delete checkbox, tagged by position for tests.
 * Clicks go through CheckBoxClickHandler to the shared interaction handler. CheckBoxStateUpdate
 * pushes the checked state and accessibility text into the underlying view.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ds.DsKitCheckBox

internal class DeleteCheckBoxContent(
    private val position: Int,
    private val isChecked: Boolean,
    private val item: HistoryItemState,
    private val onClick: DescribedInteractionHandler,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, `$changed`: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (`$changed` and 0x0000000B != 0x00000002 || !composer.skipping) {
            // A fresh click adapter is built on every composition that is not skipped, unlike the
            // remembered state updater below.
            val newClick = CheckBoxClickHandler(onClick)
            DsKitCheckBox(
                2132018887,
                onCheckedChange = newClick,
                testTag = ("DeleteCheckBox_${position}"),
                focusRequester = null,
                stateUpdate = remember(isChecked, item) {
                    // Rebuilt only when isChecked or item changes, so the view always receives the
                    // current selection and title.
                    CheckBoxStateUpdate(
                        isChecked, item
                    )
                },
                composer = composer,
                `$changed` = 0,
                `$dirty` = 8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
