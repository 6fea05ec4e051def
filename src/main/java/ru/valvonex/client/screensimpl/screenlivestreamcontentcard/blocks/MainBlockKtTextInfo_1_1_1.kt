/*
 * Keeps the title's rocket item in the shared snapshot map under state.titleKey, adding it on true
 * and removing it on false.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

private class MainBlockKtTextInfo_1_1_1(
   private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
   private val state: LiveStreamMainBlockState,
   private val titleRocketItem: LiveStreamRocketItem.TitleRocketItem,
): (Boolean) -> Unit {
   override fun invoke(it: Boolean) {
      if (it) {
         // The key comes from the state captured at construction, so later changes to the block
         // state do not move this entry to another key.
         keyToRocketItem[state.titleKey] = titleRocketItem
      } else {
         keyToRocketItem.remove(state.titleKey)
      }
   }
}
