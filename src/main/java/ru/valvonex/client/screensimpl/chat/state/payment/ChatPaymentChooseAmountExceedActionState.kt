/*
 * Holds the chat row for picking an over-amount action in the payment flow. It keeps existing
 * methods and methods to link as two separate lists, which amountExceedActions joins for display.
 * copy and provideUniqueTag move all three fields onto the parent's clone and return the tag.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatPaymentChooseAmountExceedActionState() : ChatItemState(ChatRecyclerViewType.PAYMENT_CHOOSE_AMOUNT_EXCEED_ACTION) {

    @Value
    private var uniqueTag: String = ""

    @Value
    private var existingMethods: List<AmountExceedActionState> = emptyList()

    /**
     * Initialised from existingMethods while that is still the empty default, so both lists start
     * empty.
     */
    @Value
    private var linkMethods: List<AmountExceedActionState> = existingMethods

    /**
     * The rows the holder lists: the existing methods, then the methods to link.
     */
    val amountExceedActions: List<AmountExceedActionState>
        get() = existingMethods + linkMethods

    constructor(
            uniqueTag: String,
            existingMethods: List<AmountExceedActionState>,
            linkMethods: List<AmountExceedActionState>,
    ) : this() {
        this.existingMethods = existingMethods
        this.linkMethods = linkMethods
        this.uniqueTag = uniqueTag
    }

    /**
     * Copies the two source lists rather than amountExceedActions, because that list is rebuilt
     * from them on every read.
     */
    override fun copy(): Any {
        val newState = super.copy() as ChatPaymentChooseAmountExceedActionState
        newState.existingMethods = this.existingMethods
        newState.linkMethods = this.linkMethods
        newState.uniqueTag = this.uniqueTag
        return newState
    }

    override fun provideUniqueTag(): String {
        return uniqueTag
    }
}
