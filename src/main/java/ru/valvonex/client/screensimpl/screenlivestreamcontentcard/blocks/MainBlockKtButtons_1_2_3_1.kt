/*
 * When invoked with no arguments, builds a new HomerSecondBtnClickEvent and passes it to the
 * captured fireEvent callback.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.HomerSecondBtnClickEvent

private class MainBlockKtButtons_1_2_3_1(
   private val fireEvent: (ScreenEvent) -> Unit,
): () -> Unit {
   override fun invoke() {
      fireEvent(HomerSecondBtnClickEvent())
   }
}
