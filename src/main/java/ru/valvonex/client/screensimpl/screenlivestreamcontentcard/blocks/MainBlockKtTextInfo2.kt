/*
 * Holds the main block's state holder, a width, the shared rocket-item map and a modifier, and
 * renders TextInfo with them when invoked.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

private class MainBlockKtTextInfo2(
   private val mainBlockState: State<LiveStreamMainBlockState>,
   private val width: Dp,
   private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
   private val modifier: Modifier,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      TextInfo(mainBlockState, width, keyToRocketItem, modifier)
   }
}
