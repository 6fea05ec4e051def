/*
 * Captures the holder, the chooser state and a click callback, and Content hands all three to the
 * holder's ShowMoreButton, so the button uses the callback given at construction.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.Composable
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState

internal class ChatChoosePaymentMethodHolderShowMoreButton1(private val holder: ChatChoosePaymentMethodHolder,
                                                            private val state: ChatChoosePaymentMethodState,
                                                            private val onClick: () -> Unit) {
    @Composable
    fun Content() {
        holder.ShowMoreButton(
            state,
            onClick
        )
    }
}
