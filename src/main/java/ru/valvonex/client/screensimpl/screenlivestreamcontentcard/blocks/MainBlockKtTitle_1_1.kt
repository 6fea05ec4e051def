/*
 * Calls TitleText with only a non-null title string and passes no modifier.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable

private class MainBlockKtTitle_1_1(
   private val titleText: String,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      TitleText(titleText)
   }
}
