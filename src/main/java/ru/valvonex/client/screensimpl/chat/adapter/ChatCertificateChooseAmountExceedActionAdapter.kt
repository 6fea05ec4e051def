/*
 * Supplies the rows of a nested list of amount-exceed actions inside a certificate chat message.
 * Each item gets the same row type, so createLayoutBindingViewHolder can cast the incoming binding
 * without looking at recyclerViewType. ChatCertificateAmountExceedActionHolder then binds each
 * row's AmountExceedActionState to its layout.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import androidx.databinding.ViewDataBinding
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateAmountExceedActionHolder
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.screen.databinding.ChatCertificateAmountExceedActionLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

@StabilityInferred(parameters = 0)
class ChatCertificateChooseAmountExceedActionAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<AmountExceedActionState, ChatCertificateAmountExceedActionLayoutBinding, SubscribableScreenViewHolder<ChatCertificateAmountExceedActionLayoutBinding, AmountExceedActionState>>(
    autoSubscriptionProvider,
) {

    /**
     * The id comes from the state alone, and position and items are ignored. An action therefore
     * keeps its id when the array is reordered, and two states with equal id values get the same
     * id.
     */
    override fun getUniqueItemId(position: Int, state: AmountExceedActionState, items: Array<AmountExceedActionState>): Long {
        return state.id
    }

    override fun createLayoutBindingViewHolder(recyclerViewType: RecyclerViewType, layoutBinding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // The cast throws ClassCastException if a binding for any other layout arrives. The
        // parameter name is reused for the narrowed binding, hence the suppression.
        @Suppress("NAME_SHADOWING") val layoutBinding = layoutBinding as ChatCertificateAmountExceedActionLayoutBinding
        // One holder is made per binding and is handed only the binding. The item state arrives
        // later through bindState.
        return ChatCertificateAmountExceedActionHolder(
            layoutBinding = layoutBinding,
        )
    }

    override fun getItemRecyclerViewType(i: Int, amountExceedAction: AmountExceedActionState, screenStates: Array<AmountExceedActionState>): RecyclerViewType {
        // Returned for every index and state, so this adapter holds a single kind of row.
        return RecyclerViewTypeImpl.CHAT_CERTIFICATE_AMOUNT_EXCEED_ACTION
    }
}
