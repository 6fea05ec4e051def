/*
 * Chat list item for the certificate agreements step, carrying only its identifying tag.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatCertificateAgreementsState() : ChatItemState(
    viewType = ChatRecyclerViewType.CERTIFICATE_AGREEMENTS,
) {
    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    /**
     * Only fields assigned here reach the copy beyond what super.copy() sets, so any new field
     * needs its own line.
     */
    override fun copy(): Any = super.copy().also { state ->
        (state as ChatCertificateAgreementsState).uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
