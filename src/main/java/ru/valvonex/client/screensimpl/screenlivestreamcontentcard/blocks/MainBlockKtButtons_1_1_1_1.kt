/*
 * Records one button's rocket item in a shared snapshot map under the button state's recomposeKey:
 * true stores it, false removes it.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

private class MainBlockKtButtons_1_1_1_1(
   private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
   private val state: ButtonItemState,
   private val rocketItem: LiveStreamRocketItem.ButtonRocketItem,
): (Boolean) -> Unit {
   override fun invoke(it: Boolean) {
      if (it) {
         // Setting a key replaces any item already stored under it, so repeated true calls still
         // leave a single entry.
         keyToRocketItem[state.recomposeKey] = rocketItem
      } else {
         // Removing a key that is not present changes nothing in the map.
         keyToRocketItem.remove(state.recomposeKey)
      }
   }
}
