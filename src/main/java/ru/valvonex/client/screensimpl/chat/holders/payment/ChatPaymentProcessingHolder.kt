/*
 * Chat list item holder for the payment-processing message, whose layout reads the state through
 * data binding instead of the holder setting each view.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentProcessingState
import ru.valvonex.screenchat.databinding.ChatPaymentProcessingLayoutBinding

class ChatPaymentProcessingHolder(layoutBinding: ChatPaymentProcessingLayoutBinding,
                                  animator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatPaymentProcessingLayoutBinding, ChatPaymentProcessingState>(layoutBinding, animator) {
    override fun bindState(binding: ChatPaymentProcessingLayoutBinding, state: ChatPaymentProcessingState) {
        binding.run {
            // executePendingBindings applies the new state at once rather than on the next frame,
            // so the views are already current when the list lays the item out.
            setState(state)
            executePendingBindings()
        }
    }

    override fun recycleViews(binding: ChatPaymentProcessingLayoutBinding) {
        binding.run {
        }
    }

    /**
     * Returns null here, where the other payment holders return false.
     */
    override fun isSnapped(): Boolean? = null

    override fun provideViewForFocus(): View? = null
}
