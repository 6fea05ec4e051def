/*
 * Chat list item for the error shown when a payment amount is exceeded, holding a title, extra
 * text and the tag that identifies it.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatPaymentAmountExceedErrorState(): ChatItemState(ChatRecyclerViewType.PAYMENT_AMOUNT_EXCEED_ERROR) {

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

    /**
     * Sets all three fields through the private setters, which this code can reach because the
     * copy is the same class.
     */
    override fun copy(): Any = super.copy().also { copied ->
        val state = copied as ChatPaymentAmountExceedErrorState
        state.title = title
        state.extra = extra
        state.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
