/*
 * Captures the holder, one payment method's state and its index so that Content can later draw the
 * holder's RepeatPlank with exactly those values.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

internal class ChatChoosePaymentMethodHolderRepeatPlank2(private val holder: ChatChoosePaymentMethodHolder,
                                                         private val state: ChatPaymentMethodState,
                                                         private val index: Int) {
    @Composable
    fun Content() {
        holder.RepeatPlank(
            state,
            index
        )
    }
}
