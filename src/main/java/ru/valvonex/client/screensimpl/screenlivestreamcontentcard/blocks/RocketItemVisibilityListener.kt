/*
 * Keeps a shared snapshot map in step with whether one button rocket item is visible, using the
 * item's recomposeKey as the key.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem

internal class RocketItemVisibilityListener(
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val rocketItem: LiveStreamRocketItem.ButtonRocketItem,
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            keyToRocketItem[rocketItem.recomposeKey] = rocketItem
        } else {
            // Removal goes by key alone, so it drops whatever item is stored under that key.
            keyToRocketItem.remove(rocketItem.recomposeKey)
        }
    }
}
