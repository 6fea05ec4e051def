/*
 * Supplies the rows of a nested list of amount-exceed actions in the payment chat flow. It mirrors
 * the certificate variant but uses ChatPaymentAmountExceedActionLayoutBinding and
 * ChatPaymentAmountExceedActionHolder. Every item shares one row type, and item ids come from each
 * state's id.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import androidx.databinding.ViewDataBinding
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatPaymentAmountExceedActionHolder
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.screen.databinding.ChatPaymentAmountExceedActionLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

@StabilityInferred(parameters = 0)
class ChatPaymentChooseAmountExceedActionAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<AmountExceedActionState, ChatPaymentAmountExceedActionLayoutBinding, SubscribableScreenViewHolder<ChatPaymentAmountExceedActionLayoutBinding, AmountExceedActionState>>(
    autoSubscriptionProvider,
) {

    override fun getUniqueItemId(position: Int, state: AmountExceedActionState, items: Array<AmountExceedActionState>): Long {
        // Position and items are ignored; the id depends only on the state. Reordering the array
        // leaves each action's id unchanged, and states with equal id values collide.
        return state.id
    }

    override fun createLayoutBindingViewHolder(recyclerViewType: RecyclerViewType, layoutBinding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // The binding is narrowed to the payment layout. A binding of a different class makes the
        // cast throw ClassCastException.
        @Suppress("NAME_SHADOWING") val layoutBinding = layoutBinding as ChatPaymentAmountExceedActionLayoutBinding
        // Only the binding is passed; the action state is supplied when the holder is bound.
        return ChatPaymentAmountExceedActionHolder(
            layoutBinding = layoutBinding,
        )
    }

    override fun getItemRecyclerViewType(i: Int, amountExceedAction: AmountExceedActionState, screenStates: Array<AmountExceedActionState>): RecyclerViewType {
        // One row type for all positions, matching the single holder class made above.
        return RecyclerViewTypeImpl.CHAT_PAYMENT_AMOUNT_EXCEED_ACTION
    }
}
