/*
 * Holds a maximum width, an optional title text, an optional image URL and a modifier, and calls
 * Title with the modifier placed second.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class MainBlockKtTitle2(
   private val maxWidth: Dp,
   private val titleText: String?,
   private val titleImageUrl: String?,
   private val modifier: Modifier,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      Title(maxWidth, modifier, titleText, titleImageUrl)
   }
}
