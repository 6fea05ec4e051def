/*
 * Supplies the rows of a payment-choice list in the chat. Each item is a
 * ChatChoosePaymentItemState, shown with one row type and bound by ChatChoosePaymentItemHolder.
 * Row ids come from the state's uniqId field rather than from the item's index.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import androidx.databinding.ViewDataBinding
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatChoosePaymentItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentItemState
import ru.valvonex.screen.databinding.ChatChoosePaymentItemLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

@StabilityInferred(parameters = 0)
class ChatChoosePaymentAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<ChatChoosePaymentItemState, ChatChoosePaymentItemLayoutBinding, SubscribableScreenViewHolder<ChatChoosePaymentItemLayoutBinding, ChatChoosePaymentItemState>>(
    autoSubscriptionProvider
) {

    override fun getUniqueItemId(position: Int, state: ChatChoosePaymentItemState, items: Array<ChatChoosePaymentItemState>): Long {
        // Uses uniqId, not position, so an item keeps its id if the array order changes. Two
        // states carrying the same uniqId yield the same id.
        return state.uniqId
    }

    override fun createLayoutBindingViewHolder(recyclerViewType: RecyclerViewType, layoutBinding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // Only ChatChoosePaymentItemLayoutBinding is expected here. Any other binding makes the
        // cast throw ClassCastException, and the name is reused for the narrowed value.
        @Suppress("NAME_SHADOWING") val layoutBinding = layoutBinding as ChatChoosePaymentItemLayoutBinding
        // The holder is built from the binding alone, before any item state is attached.
        return ChatChoosePaymentItemHolder(
            layoutBinding = layoutBinding,
        )
    }

    override fun getItemRecyclerViewType(i: Int, amountExceedAction: ChatChoosePaymentItemState, screenStates: Array<ChatChoosePaymentItemState>): RecyclerViewType {
        // The same row type is returned for every position, which is why the cast above needs no
        // check.
        return RecyclerViewTypeImpl.CHAT_CHOOSE_PAYMENT_ITEM
    }
}
