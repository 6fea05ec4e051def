/*
 * Holds a non-null title and a modifier, and renders them through TitleText whenever the
 * composable is invoked.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class MainBlockKtTitleText1(
   private val title: String,
   private val modifier: Modifier,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      TitleText(title, modifier)
   }
}
