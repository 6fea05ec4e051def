/*
 * Marks a chat item with one of three agreement types and a private unique tag. The no-argument
 * constructor starts with DEFAULT_CERTIFICATE and an empty tag, and the two-argument constructor
 * replaces both. copy moves both fields onto the object produced by the superclass.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatCertificateActivationLinkPaymentMethodAgreementsState() :
    ChatItemState(ChatRecyclerViewType.CERTIFICATE_ACTIVATION_LINK_PAYMENT_METHOD_AGREEMENTS) {

    @Value
    var type: AgreementsType = AgreementsType.DEFAULT_CERTIFICATE
        private set

    @Value
    private var uniqueTag: String = ""

    constructor(type: AgreementsType, uniqueTag: String) : this() {
        this.type = type
        this.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag

    override fun copy(): Any =
        (super.copy() as ChatCertificateActivationLinkPaymentMethodAgreementsState).also {
            // Inside also, an unqualified this still refers to the source instance rather than the
            // copy, so these lines read the original's values.
            it.type = this.type
            it.uniqueTag = this.uniqueTag
        }

    enum class AgreementsType {
        DEFAULT_CERTIFICATE,
        DEFAULT_PROMOCODE,
        SECRET_ACTIVATION,
    }
}
