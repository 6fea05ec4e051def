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
            // The card takes the bank and the system token one by one, as ChatRightMessageHolder
            // sets them; the state's system was made from the same token.
            it.setBankCriterion(item.bank)
            it.setCardSystem(item.paymentSystemAccount?.ps_type?.token)
            it.setExpiryDate(item.expiryDate?.toString())
            it.setCardNumber(item.cardNumber.toString())
            // The listener is replaced on every bind. It sends the position stored in the item
            // state, not the holder's current position.
            it.setOnClickListener {
                bus?.fireEvent(
                    ChooseBuyFromCard(
                        item.position,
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
