/*
 * Binds one payment option row. It casts the binding to the option layout, sets the item state as
 * that layout's data, and puts on the option view a ChatChoosePaymentItemClickListener built from
 * that item and this holder. Its view type is the layout resource id. It also declares two
 * ScreenEvent types that carry an adapter position.
 */
package ru.valvonex.client.screensimpl.chat.holders

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.activity.ChatChoosePaymentItemClickListener
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.state.ChatChoosePaymentItemState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatChoosePaymentItemLayoutBinding

class ChatChoosePaymentItemHolder(binding: ViewDataBinding) : SubscribableScreenViewHolder<ViewDataBinding, ChatChoosePaymentItemState>(binding) {

    companion object {
        @JvmStatic
        val viewType = R.layout.chat_choose_payment_item_layout
    }

    public override fun bindState(layoutBinding: ViewDataBinding, item: ChatChoosePaymentItemState) {
        // A binding of any other layout makes this cast throw.
        with(layoutBinding as ChatChoosePaymentItemLayoutBinding) {
            this.item = item
            // Set on every bind, replacing the earlier listener so that clicks refer to the
            // current item.
            option.setOnClickListener(ChatChoosePaymentItemClickListener(item, this@ChatChoosePaymentItemHolder))
        }
    }

    public override fun createClicksCallbacks(layoutBinding: ViewDataBinding) {

    }

    override fun recycleViews(layoutBinding: ViewDataBinding) {
    }

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    data class ChooseBuyFromGooglePlay(val adapterPos: Int) : ScreenEvent()

    data class ChooseBuyFromAccount(val adapterPos: Int) : ScreenEvent()
}
