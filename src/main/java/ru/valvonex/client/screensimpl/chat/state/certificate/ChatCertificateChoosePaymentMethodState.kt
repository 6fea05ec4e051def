/*
 * Holds the chat row listing certificate payment methods. Its tag identifies the row, and copy
 * moves the tag and the method array onto the parent's clone.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatCertificateChoosePaymentMethodState() : ChatItemState(ChatRecyclerViewType.CERTIFICATE_CHOOSE_PAYMENT_METHOD) {

    @Value
    private var uniqueTag: String = ""

    /**
     * Marked internal, so code in the same module can read or replace the list directly.
     */
    @Value
    internal var paymentMethods: Array<CertificatePaymentMethodState> = arrayOf()

    constructor(uniqueTag: String, paymentMethods: Array<CertificatePaymentMethodState>) : this() {
        this.paymentMethods = paymentMethods
        this.uniqueTag = uniqueTag
    }

    /**
     * The array itself is shared between the original and the clone; only the reference is copied.
     */
    override fun copy(): Any {
        val newState = super.copy() as ChatCertificateChoosePaymentMethodState
        newState.paymentMethods = this.paymentMethods
        newState.uniqueTag = this.uniqueTag
        return newState
    }

    override fun provideUniqueTag(): String {
        return uniqueTag
    }
}
