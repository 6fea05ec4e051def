/*
 * Supplies content inside FlowRowScope that renders one Badge for each entry in state.shields, in
 * list order.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

private class MainBlockKtTextInfo_1_4(
   private val state: LiveStreamMainBlockState,
): @Composable FlowRowScope.() -> Unit {
   @Composable
   override fun FlowRowScope.invoke() {
      // An empty shields list renders no badges.
      state.shields.forEach {
         Badge(it)
      }
   }
}
