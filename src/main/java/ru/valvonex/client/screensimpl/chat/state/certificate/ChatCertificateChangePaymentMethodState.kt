/*
 * Chat list item for switching the payment method during a certificate flow, identified by its
 * tag.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatCertificateChangePaymentMethodState() : ChatItemState(
    viewType = ChatRecyclerViewType.CERTIFICATE_CHANGE_PAYMENT_METHOD,
) {
    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    /**
     * The copy gets this item's tag, so provideUniqueTag returns the same value for the original
     * and the copy.
     */
    override fun copy(): Any = super.copy().also { state ->
        (state as ChatCertificateChangePaymentMethodState).uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
