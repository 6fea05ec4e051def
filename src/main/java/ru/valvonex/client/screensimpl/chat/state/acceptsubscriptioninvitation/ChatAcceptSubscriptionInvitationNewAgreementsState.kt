/*
 * Holds a chat item that shows a badge, a body text and a separate clickable text. All three are
 * public to read and private to write, and the private uniqueTag is exposed only through
 * provideUniqueTag. The values come from constructor parameters that default to empty strings, and
 * copy moves all four onto the object produced by the superclass.
 */
package ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatAcceptSubscriptionInvitationNewAgreementsState(
    uniqueTag: String = "",
    badge: String = "",
    text: String = "",
    clickableText: String = "",
) : ChatItemState(ChatRecyclerViewType.ACCEPT_SUBSCRIPTION_INVITATION_NEW_AGREEMENTS) {

    /**
     * No getter is generated for this field because it is private. Other code can only read it
     * through provideUniqueTag.
     */
    @Value
    private var uniqueTag: String = uniqueTag

    @Value
    var badge: String = badge
        private set

    @Value
    var text: String = text
        private set

    @Value
    var clickableText: String = clickableText
        private set

    override fun provideUniqueTag(): String = uniqueTag

    /**
     * The cast succeeds only if super.copy() returns this class. Inside apply, the qualified this
     * refers to the source, and the unqualified names refer to the copy.
     */
    override fun copy(): Any =
        (super.copy() as ChatAcceptSubscriptionInvitationNewAgreementsState).apply {
            uniqueTag = this@ChatAcceptSubscriptionInvitationNewAgreementsState.uniqueTag
            badge = this@ChatAcceptSubscriptionInvitationNewAgreementsState.badge
            text = this@ChatAcceptSubscriptionInvitationNewAgreementsState.text
            clickableText = this@ChatAcceptSubscriptionInvitationNewAgreementsState.clickableText
        }
}
