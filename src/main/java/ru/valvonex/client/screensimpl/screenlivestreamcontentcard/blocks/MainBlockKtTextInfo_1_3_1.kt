/*
 * Keeps the shields' rocket item in the shared snapshot map under state.shieldsKey, adding it on
 * true and removing it on false.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

private class MainBlockKtTextInfo_1_3_1(
   private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
   private val state: LiveStreamMainBlockState,
   private val shieldsRocketItem: LiveStreamRocketItem.ShieldsRocketItem,
): (Boolean) -> Unit {
   override fun invoke(it: Boolean) {
      if (it) {
         // Assigning again under the same shieldsKey replaces the item, so the map holds at most
         // one shields entry for that key.
         keyToRocketItem[state.shieldsKey] = shieldsRocketItem
      } else {
         keyToRocketItem.remove(state.shieldsKey)
      }
   }
}
