/*
 * Chat list item for the change-payment-method step of accepting a subscription invitation; the
 * no-arg constructor leaves the tag empty until the secondary constructor sets it.
 */
package ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatAcceptSubscriptionInvitationChangePaymentMethodState() : ChatItemState(
    viewType = ChatRecyclerViewType.ACCEPT_SUBSCRIPTION_INVITATION_CHANGE_PAYMENT_METHOD,
) {
    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    /**
     * Copies the tag onto the base copy, so the original and the copy report the same unique tag.
     */
    override fun copy(): Any = super.copy().also { state ->
        (state as ChatAcceptSubscriptionInvitationChangePaymentMethodState).uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
