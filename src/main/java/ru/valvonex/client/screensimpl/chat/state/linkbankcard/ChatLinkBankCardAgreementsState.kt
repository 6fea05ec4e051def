/*
 * Chat list item for the agreements step of linking a bank card; the tag given to the secondary
 * constructor is carried over by copy and serves as its unique tag.
 */
package ru.valvonex.client.screensimpl.chat.state.linkbankcard

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatLinkBankCardAgreementsState() : ChatItemState(
    viewType = ChatRecyclerViewType.LINK_BANK_CARD_AGREEMENTS,
) {
    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any = super.copy().also { state ->
        (state as ChatLinkBankCardAgreementsState).uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
