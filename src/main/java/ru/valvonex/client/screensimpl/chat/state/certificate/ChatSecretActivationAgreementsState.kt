/*
 * Chat list item for the agreements step of a secret activation, identified by a private tag.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatSecretActivationAgreementsState() : ChatItemState(viewType = ChatRecyclerViewType.SECRET_ACTIVATION_AGREEMENTS) {
    /**
     * Private, so outside code can read the tag only through provideUniqueTag.
     */
    @Value private var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any = super.copy().also { state ->
        (state as ChatSecretActivationAgreementsState).uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
