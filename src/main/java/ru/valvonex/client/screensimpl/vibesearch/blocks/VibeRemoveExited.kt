package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Removes the item with the given id from [displayItems].
 */
internal class VibeRemoveExited(
    private val displayItems: SnapshotStateList<DisplayItem>,
) : Function1<Long, Unit> {

    override fun invoke(p1: Long): Unit {
        val matchesExited: (DisplayItem) -> Boolean = VibeExitedPredicate(p1)
        // Removes all items sharing the id and does nothing if none match.
        displayItems.removeAll(matchesExited)
        return
    }

}
