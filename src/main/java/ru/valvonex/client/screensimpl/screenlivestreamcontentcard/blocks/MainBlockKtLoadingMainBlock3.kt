/*
 * Holds a block width, a button width and a modifier, and passes all three to LoadingMainBlock
 * each time the composable is invoked.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class MainBlockKtLoadingMainBlock3(
   private val width: Dp,
   private val buttonWidth: Dp,
   private val modifier: Modifier,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      LoadingMainBlock(width, buttonWidth, modifier)
   }
}
