/*
 * Sets whether each item in one row can take focus, using the controller's focus requester for
 * every row and column pair.
 */
package ru.valvonex.pages.compose

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.DpadFocusController

private class ApplyCanFocusRow(
    private val block: BlockState,
    private val dpad: DpadFocusController,
    private val row: Int,
    private val canFocus: Boolean,
) {

    suspend fun run() {
        // When block.items is null, only column 0 is updated, so a row without items still has one
        // requester set.
        for (col in block.items?.indices ?: listOf(0)) {
            dpad.focusRequester(row, col)().setCanFocus(canFocus)
        }
    }
}

/**
 * Lets the row's items take focus or not, as ApplyCanFocusRow does.
 */
internal suspend fun applyCanFocusEffect(block: BlockState, dpad: DpadFocusController, row: Int, canFocus: Boolean) =
    ApplyCanFocusRow(block, dpad, row, canFocus).run()
