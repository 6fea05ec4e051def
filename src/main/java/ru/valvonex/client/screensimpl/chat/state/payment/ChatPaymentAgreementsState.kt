/*
 * Chat list item for the payment agreements step, identified only by the tag from its secondary
 * constructor.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatPaymentAgreementsState() : ChatItemState(
    viewType = ChatRecyclerViewType.PAYMENT_AGREEMENTS,
) {
    @Value
    @JvmField
    var uniqueTag: String = ""

    /**
     * Gives a ready item; the no-arg constructor alone leaves the tag empty.
     */
    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any = super.copy().also { state ->
        (state as ChatPaymentAgreementsState).uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
