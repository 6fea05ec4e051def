/*
 * Chat list item holder that shows the payment-amount-exceeded error as a chat message. Each bind
 * copies the state's title and extra text into the message view. Nothing else is set up: no click
 * callbacks, no cleanup on recycle and no focus view, and the item reports that it is not snapped.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentAmountExceedErrorState
import ru.valvonex.screenchat.databinding.ChatPaymentAmountExceedErrorLayoutBinding

class ChatPaymentAmountExceedErrorHolder(layoutBinding: ChatPaymentAmountExceedErrorLayoutBinding,
                                         chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatPaymentAmountExceedErrorLayoutBinding, ChatPaymentAmountExceedErrorState>(layoutBinding, chatRecyclerItemAnimator) {
    override fun bindState(binding: ChatPaymentAmountExceedErrorLayoutBinding, state: ChatPaymentAmountExceedErrorState) {
        binding.run {
            // Both fields are written on every bind, so a reused view never keeps the title or
            // extra of the item it showed before.
            paymentAmountExceedErrorChatMessage.setTitle(state.title)
            paymentAmountExceedErrorChatMessage.setExtra(state.extra)
        }
    }

    override fun createClicksCallbacks(binding: ChatPaymentAmountExceedErrorLayoutBinding) {
        binding.run {
        }
    }

    override fun recycleViews(binding: ChatPaymentAmountExceedErrorLayoutBinding) {
        binding.run {
        }
    }

    override fun isSnapped(): Boolean? = false

    override fun provideViewForFocus(): View? = null
}
