/*
 * When invoked with no arguments, builds a new HomerFirstBtnClickEvent and passes it to the
 * captured fireEvent callback.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.HomerFirstBtnClickEvent

private class MainBlockKtButtons_1_1_3_1(
   private val fireEvent: (ScreenEvent) -> Unit,
): () -> Unit {
   override fun invoke() {
      fireEvent(HomerFirstBtnClickEvent())
   }
}
