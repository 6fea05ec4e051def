/*
 * A suspending callable that removes one row rocket item from the shared snapshot map by its
 * recompose key. If the key is absent, the map stays unchanged.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem

private class RocketItemRemovalEffect(
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val rocketItem: LiveStreamRocketItem.RowRocketItem
) {
    suspend operator fun invoke() {
        keyToRocketItem.remove(rocketItem.recomposeKey)
    }
}
