/*
 * Marks a chat item with an AgreementsType (CERTIFICATE or PROMOCODE) and a private unique tag.
 * The no-argument constructor starts with CERTIFICATE and an empty tag, and the two-argument
 * constructor overwrites both values. copy moves both fields onto the object returned by the
 * superclass.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatCertificateActivationInputAgreementsState() :
    ChatItemState(ChatRecyclerViewType.CERTIFICATE_ACTIVATION_INPUT_AGREEMENTS) {

    @Value
    var type: AgreementsType = AgreementsType.CERTIFICATE
        private set

    @Value
    private var uniqueTag: String = ""

    /**
     * Delegates to this() first, so the defaults are set and then replaced by the arguments.
     */
    constructor(type: AgreementsType, uniqueTag: String) : this() {
        this.type = type
        this.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag

    /**
     * Uses also, so it is the copy and the qualified this is the source being read.
     */
    override fun copy(): Any =
        (super.copy() as ChatCertificateActivationInputAgreementsState).also {
            it.type = this@ChatCertificateActivationInputAgreementsState.type
            it.uniqueTag = this@ChatCertificateActivationInputAgreementsState.uniqueTag
        }

    enum class AgreementsType {
        CERTIFICATE,
        PROMOCODE,
    }
}
