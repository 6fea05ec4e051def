/*
 * Chat list item that shows a bank-card binding description as a title and extra text, plus the
 * tag that identifies it.
 */
package ru.valvonex.client.screensimpl.chat.state.billing

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatBindBankCardDescriptionState(): ChatItemState(ChatRecyclerViewType.BIND_BANK_CARD_DESCRIPTION) {

    /**
     * Declared nullable with an empty default, yet the secondary constructor only takes non-null
     * text; the private setter leaves the constructor and copy as the only writers of title and
     * extra.
     */
    @Value var title: String? = ""
        private set
    @Value var extra: String? = ""
        private set
    @Value private var uniqueTag: String = ""

    constructor(title: String, extra: String, uniqueTag: String) : this() {
        this.title = title
        this.extra = extra
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any = super.copy().also { copied ->
        val state = copied as ChatBindBankCardDescriptionState
        state.title = title
        state.extra = extra
        state.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
