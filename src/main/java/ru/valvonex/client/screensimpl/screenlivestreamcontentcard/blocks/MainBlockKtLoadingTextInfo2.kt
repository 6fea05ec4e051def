/*
 * Holds one width and renders LoadingTextInfo with it on every invocation.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

private class MainBlockKtLoadingTextInfo2(
   private val width: Dp,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      LoadingTextInfo(width)
   }
}
