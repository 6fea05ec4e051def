/*
 * Calls Text with the stored modifier first, followed by the nullable series-and-translator string
 * and the nullable description.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class MainBlockKtText2(
   private val seriesAndTranslator: String?,
   private val description: String?,
   private val modifier: Modifier,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      Text(modifier, seriesAndTranslator, description)
   }
}
