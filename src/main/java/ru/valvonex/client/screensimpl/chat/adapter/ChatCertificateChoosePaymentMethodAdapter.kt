/*
 * Supplies the rows of a nested list of payment methods inside a certificate chat message. Each
 * item maps to one row type, and every row is bound by ChatCertificatePaymentMethodHolder over a
 * ChatCertificatePaymentMethodLayoutBinding. Item ids are read from each
 * CertificatePaymentMethodState rather than derived from list position.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import androidx.databinding.ViewDataBinding
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificatePaymentMethodHolder
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState
import ru.valvonex.screen.databinding.ChatCertificatePaymentMethodLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

@StabilityInferred(parameters = 0)
class ChatCertificateChoosePaymentMethodAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<CertificatePaymentMethodState, ChatCertificatePaymentMethodLayoutBinding, SubscribableScreenViewHolder<ChatCertificatePaymentMethodLayoutBinding, CertificatePaymentMethodState>>(
    autoSubscriptionProvider,
) {

    /**
     * The id is taken from the state's id, and position and items go unused. A method keeps the
     * same id wherever it sits in the array, and states sharing an id value also share this id.
     */
    override fun getUniqueItemId(position: Int, state: CertificatePaymentMethodState, items: Array<CertificatePaymentMethodState>): Long {
        return state.id
    }

    override fun createLayoutBindingViewHolder(recyclerViewType: RecyclerViewType, layoutBinding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // The binding is narrowed to the single layout this adapter produces. A binding of any
        // other type makes the cast throw ClassCastException.
        @Suppress("NAME_SHADOWING") val layoutBinding = layoutBinding as ChatCertificatePaymentMethodLayoutBinding
        // The holder receives only the binding; the payment method state reaches it later when it
        // is bound.
        return ChatCertificatePaymentMethodHolder(
            layoutBinding = layoutBinding,
        )
    }

    override fun getItemRecyclerViewType(i: Int, amountExceedAction: CertificatePaymentMethodState, screenStates: Array<CertificatePaymentMethodState>): RecyclerViewType {
        // Constant for every index, so createLayoutBindingViewHolder never needs to branch on
        // recyclerViewType.
        return RecyclerViewTypeImpl.CHAT_CERTIFICATE_PAYMENT_METHOD
    }
}
