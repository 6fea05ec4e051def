/*
 * Captures two optional button states, a recompose key, the shared key-to-rocket-item snapshot
 * map, an event callback and a modifier, then hands them all to Buttons whenever the composable is
 * invoked.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.livestream.HomerButtonState

private class MainBlockKtButtons2(
   private val firstButton: HomerButtonState?,
   private val secondButton: HomerButtonState?,
   private val recomposeKey: String,
   private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
   private val fireEvent: (ScreenEvent) -> Unit,
   private val modifier: Modifier,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      // The map is passed on by reference, so Buttons gets the same SnapshotStateMap instance that
      // the other blocks hold, not a separate one.
      Buttons(firstButton, secondButton, recomposeKey, keyToRocketItem, fireEvent, modifier)
   }
}
