/*
 * Holds the chat row for picking an over-amount action in the certificate flow. It stores a tag
 * and the action options, exposes the tag as the row's identity, and copies both onto the parent's
 * clone.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatCertificateChooseAmountExceedActionState() : ChatItemState(ChatRecyclerViewType.CERTIFICATE_CHOOSE_AMOUNT_EXCEED_ACTION) {

    @Value
    private var uniqueTag: String = ""

    /**
     * Marked internal, so code in the same module can read and reassign the options after
     * construction.
     */
    @Value
    internal var amountExceedActions: Array<AmountExceedActionState> = arrayOf()

    constructor(uniqueTag: String, amountExceedActions: Array<AmountExceedActionState>) : this() {
        this.amountExceedActions = amountExceedActions
        this.uniqueTag = uniqueTag
    }

    /**
     * Assigns the same array reference to the clone, so changes to the array's elements show in
     * both items.
     */
    override fun copy(): Any {
        val newState = super.copy() as ChatCertificateChooseAmountExceedActionState
        newState.amountExceedActions = this.amountExceedActions
        newState.uniqueTag = this.uniqueTag
        return newState
    }

    override fun provideUniqueTag(): String {
        return uniqueTag
    }
}
