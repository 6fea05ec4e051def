/*
 * Chat list item for choosing a payment method: it holds the methods already available, the ones
 * that can be linked, and flags for an error case and for SBP sub-items. Values enter through the
 * secondary constructor and are carried to copies by copy; private setters keep outside code from
 * changing them.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.processor.Value

class ChatChoosePaymentMethodState() : ChatItemState(viewType = ChatRecyclerViewType.CHOOSE_PAYMENT_METHOD) {

    @Value private var uniqueTag: String = ""
    @Value var existingMethods: List<ChatPaymentMethodState> = emptyList()
        private set
    @Value var linkMethods: List<ChatPaymentMethodState> = emptyList()
        private set
    @Value var byError: Boolean = false
        private set
    @Value var withSbpSubitems: Boolean = false
        private set

    constructor(
        uniqueTag: String,
        existingMethods: List<ChatPaymentMethodState>,
        linkMethods: List<ChatPaymentMethodState>,
        byError: Boolean,
        withSbpSubitems: Boolean,
    ) : this() {
        this.existingMethods = existingMethods
        this.linkMethods = linkMethods
        this.byError = byError
        this.withSbpSubitems = withSbpSubitems
        this.uniqueTag = uniqueTag
    }

    /**
     * The lists are assigned by reference, so the copy shares the same list objects with this
     * state.
     */
    override fun copy(): Any = super.copy().also { copied ->
        val state = copied as ChatChoosePaymentMethodState
        state.existingMethods = existingMethods
        state.linkMethods = linkMethods
        state.byError = byError
        state.withSbpSubitems = withSbpSubitems
        state.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
