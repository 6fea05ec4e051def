package ru.valvonex.client.screensimpl.chat.holders

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.state.ChatChoosePaymentItemState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatChoosePaymentCardItemLayoutBinding

class ChatChoosePaymentCardItemHolder(layoutBinding: ViewDataBinding) :
    SubscribableScreenViewHolder<ViewDataBinding, ChatChoosePaymentItemState>(layoutBinding) {
    data class ChooseBuyFromCard(val adapterPos: Int, val cardNumber: CharSequence) : ScreenEvent()

    override fun bindState(
        layoutBinding: ViewDataBinding,
        item: ChatChoosePaymentItemState
    ) {
        /**
         * The holder is typed with a general ViewDataBinding. This cast throws ClassCastException
         * for any other layout binding.
         */
        layoutBinding as ChatChoosePaymentCardItemLayoutBinding
        layoutBinding.card.also {
            it.setCard(item.bank, item.system, item.expiring)
            it.setExpiryDate(item.expiryDate)
            it.setCardNumber(item.cardNumber)
            // The listener is replaced on every bind. It sends the adapterPos stored in the item
            // state, not the holder's current position.
            it.setOnClickListener {
                bus?.sendEvent(
                    ChooseBuyFromCard(
                        item.adapterPos,
                        item.cardNumber
                    )
                )
            }
        }

    }

    override fun recycleViews(layoutBinding: ViewDataBinding) {
    }

    /**
     * This holder has no screen-state subscriptions, and its click handling is set in bindState.
     */
    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun createClicksCallbacks(layoutBinding: ViewDataBinding) {
    }

    companion object {
        @JvmStatic
        val viewType: Int = R.layout.chat_choose_payment_card_item_layout
    }
}
