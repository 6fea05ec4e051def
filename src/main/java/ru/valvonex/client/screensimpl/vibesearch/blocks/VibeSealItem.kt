package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet

/**
 * Marks the given id as sealed and settles its item to Visible if it is still Entering.
 */
internal class VibeSealItem(
    private val sealedIds: SnapshotStateSet<Long>,
    private val displayItems: SnapshotStateList<DisplayItem>,
) : Function1<Long, Unit> {

    override fun invoke(p1: Long): Unit {
        // The seal is recorded even when no matching item is displayed.
        sealedIds.add(p1)
        val matchOrNegative: (DisplayItem) -> Boolean = { it.id == p1 }
        val indexOfFirst: Int = displayItems.indexOfFirst(matchOrNegative)
        // Only the first matching item is settled, and only if it is Entering. Its stagger delay
        // is cleared, and Exiting or Visible items are left as they are.
        if (indexOfFirst != -1 && displayItems[indexOfFirst].phase == Phase.Entering) {
            val d = displayItems[indexOfFirst]
            displayItems[indexOfFirst] = DisplayItem(d.item, d.id, Phase.Visible, null)
        }
        return
    }
}
