/*
 * Holds the chat row that lists payment methods in the accept-subscription-invitation flow. The
 * secondary constructor writes the tag and methods over the no-argument defaults, provideUniqueTag
 * hands out the tag, and copy carries both fields onto the parent's clone.
 */
package ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.acceptsubscriptioninvitation.AcceptSubscriptionInvitationPaymentMethodState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatAcceptSubscriptionInvitationChoosePaymentMethodState() : ChatItemState(ChatRecyclerViewType.ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD) {

    @Value
    private var uniqueTag: String = ""

    @Value
    private var paymentMethods: Array<AcceptSubscriptionInvitationPaymentMethodState> = arrayOf()

    /**
     * Runs the no-argument constructor first, so the field defaults apply before both values are
     * overwritten.
     */
    constructor(uniqueTag: String, paymentMethods: Array<AcceptSubscriptionInvitationPaymentMethodState>) : this() {
        this.paymentMethods = paymentMethods
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any {
        val newState = super.copy() as ChatAcceptSubscriptionInvitationChoosePaymentMethodState
        newState.paymentMethods = this.paymentMethods
        newState.uniqueTag = this.uniqueTag
        return newState
    }

    /**
     * Yields whatever tag the constructor received, or the field default if none was given.
     */
    override fun provideUniqueTag(): String {
        return uniqueTag
    }
}
