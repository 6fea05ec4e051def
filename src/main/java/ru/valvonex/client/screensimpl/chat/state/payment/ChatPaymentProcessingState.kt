/*
 * Chat list item for a payment in progress; unlike the other items it has no no-arg constructor,
 * so title, extra and tag must be given when it is built.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatPaymentProcessingState(
    title: String,
    extra: String,
    uniqueTag: String
): ChatItemState(viewType = ChatRecyclerViewType.PAYMENT_PROCESSING) {

    /**
     * Types are inferred from the constructor parameters, so all three fields are non-null String.
     */
    @Value @JvmField var title = title
    @Value @JvmField var extra = extra
    @Value @JvmField var uniqueTag = uniqueTag

    override fun copy(): Any = super.copy().also { copied ->
        val state = copied as ChatPaymentProcessingState
        state.title = title
        state.extra = extra
        state.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
