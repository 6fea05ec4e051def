/*
 * Holds the chat row for picking what to do when an amount is exceeded, in the
 * accept-subscription-invitation flow. It carries a tag and the action options. It returns the tag
 * as the row's identity, and copies both fields onto the clone made by the parent's copy.
 */
package ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatAcceptSubscriptionInvitationChooseAmountExceedActionState() : ChatItemState(ChatRecyclerViewType.ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_AMOUNT_EXCEED_ACTION) {

    @Value
    private var uniqueTag: String = ""

    @Value
    private var amountExceedActions: Array<AmountExceedActionState> = arrayOf()

    constructor(uniqueTag: String, amountExceedActions: Array<AmountExceedActionState>) : this() {
        this.amountExceedActions = amountExceedActions
        this.uniqueTag = uniqueTag
    }

    /**
     * Sets both fields on the parent's clone, so the clone shares this item's array reference
     * rather than getting a duplicate array.
     */
    override fun copy(): Any {
        val newState = super.copy() as ChatAcceptSubscriptionInvitationChooseAmountExceedActionState
        newState.amountExceedActions = this.amountExceedActions
        newState.uniqueTag = this.uniqueTag
        return newState
    }

    override fun provideUniqueTag(): String {
        return uniqueTag
    }
}
