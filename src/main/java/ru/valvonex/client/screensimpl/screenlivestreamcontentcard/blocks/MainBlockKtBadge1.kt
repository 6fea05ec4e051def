/*
 * Holds one TextBadge and renders it through Badge each time this argument-less composable
 * function is invoked.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.TextBadge

private class MainBlockKtBadge1(
   private val badge: TextBadge,
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      Badge(badge)
   }
}
