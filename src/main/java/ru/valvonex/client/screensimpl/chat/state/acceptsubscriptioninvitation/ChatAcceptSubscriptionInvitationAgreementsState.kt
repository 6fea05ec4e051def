/*
 * Chat list item for the agreements step of accepting a subscription invitation, identified only
 * by the tag it is built with.
 */
package ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatAcceptSubscriptionInvitationAgreementsState() : ChatItemState(
    viewType = ChatRecyclerViewType.ACCEPT_SUBSCRIPTION_INVITATION_AGREEMENTS,
) {
    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    /**
     * The cast needs super.copy() to return this same class, or it throws ClassCastException; the
     * tag is then set on that object.
     */
    override fun copy(): Any = super.copy().also { state ->
        (state as ChatAcceptSubscriptionInvitationAgreementsState).uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
