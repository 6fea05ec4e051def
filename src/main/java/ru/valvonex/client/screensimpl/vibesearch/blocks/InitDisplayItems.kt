/*
 * Fills the displayed list from the current state only while the list is still empty, so later
 * calls leave existing display items and their phases untouched.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.valvonex.models.screen.state.vibesearch.VibeResultState

private suspend fun initDisplayItems(
    displayItems: SnapshotStateList<DisplayItem>,
    state: VibeResultState,
    committedIds: MutableState<List<Long>>,
    calculatedVisibility: MutableState<Boolean>,
) {
    // Seeded items start Visible with no enter delay, so they appear without a fade. Their ids
    // become the committed set, and visibility is marked as calculated.
    if (displayItems.isEmpty()) {
        val items = state.items.toList()
        displayItems.addAll(
            items.map { item ->
                DisplayItem(
                    item = item,
                    id = item.id,
                    phase = Phase.Visible,
                    enterDelayMs = null
                )
            }
        )
        committedIds.value = items.map { item -> item.id }
        calculatedVisibility.value = true
    }
}
