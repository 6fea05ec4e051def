/*
 * A selection callback for one row rocket item that keeps the shared snapshot map in step with the
 * selection: true stores the item under its recompose key, and false removes that key.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem

private class RocketItemSelectionListener(
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val rocketItem: LiveStreamRocketItem.RowRocketItem
) : (Boolean) -> Unit {
    override operator fun invoke(isSelected: Boolean) {
        // Storing under an existing key replaces the entry, so repeated true calls still leave a
        // single entry.
        if (isSelected) keyToRocketItem[rocketItem.recomposeKey] = rocketItem
        else keyToRocketItem.remove(rocketItem.recomposeKey)
    }
}
