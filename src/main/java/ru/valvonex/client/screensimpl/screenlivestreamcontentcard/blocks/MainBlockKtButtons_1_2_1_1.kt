/*
 * Does the same add-or-remove step for a second button's rocket item, keyed by that
 * ButtonItemState's recomposeKey in the shared snapshot map.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

private class MainBlockKtButtons_1_2_1_1(
   private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
   private val state: ButtonItemState,
   private val rocketItem: LiveStreamRocketItem.ButtonRocketItem,
): (Boolean) -> Unit {
   override fun invoke(it: Boolean) {
      if (it) {
         // If another state uses the same recomposeKey, this assignment overwrites that state's
         // item, because there is only one entry per key.
         keyToRocketItem[state.recomposeKey] = rocketItem
      } else {
         // A false argument drops the entry whether or not it was stored before.
         keyToRocketItem.remove(state.recomposeKey)
      }
   }
}
