/*
 * When clicked, sends a TitleClickEvent through the screen's event function with the captured UI
 * id and the title text.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.TitleClickEvent
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

private class MainBlockKtTextInfo_1_2(
   private val screen: ScreenLocals,
   private val titleUiId: String?,
   private val state: LiveStreamMainBlockState,
): () -> Unit {
   override fun invoke() {
      // A null titleText is sent as an empty string, while titleUiId can still be null.
      screen.event(TitleClickEvent(titleUiId, state.titleText.orEmpty()))
   }
}
