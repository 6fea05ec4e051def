/*
 * Adds visibility tracking for one button rocket item to a given modifier. Each invoke attaches a
 * new RocketItemVisibilityListener, which puts the item into keyToRocketItem when it becomes
 * visible and removes it when it is hidden.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.uikit.compose.onVisibilityChanged

private class RocketItemVisibilityModifier(
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val rocketItem: LiveStreamRocketItem.ButtonRocketItem,
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.onVisibilityChanged(RocketItemVisibilityListener(keyToRocketItem, rocketItem))
    }
}
