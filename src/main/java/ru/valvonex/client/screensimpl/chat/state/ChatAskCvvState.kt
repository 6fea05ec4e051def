/*
 * Holds a bank-card template and a tag for the chat row of type ASK_CVV_CODE. It follows the same
 * copy and unique-tag pattern as the other item states.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatAskCvvState() : ChatItemState(
    ChatRecyclerViewType.ASK_CVV_CODE
) {

    @Value
    @JvmField
    var uniqueTag: String = ""

    /**
     * Nullable because the no-argument constructor leaves it null, while the secondary constructor
     * always sets a non-null template.
     */
    @Value
    @JvmField
    var template: BankCardTemplate? = null

    constructor(template: BankCardTemplate, uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
        this.template = template
    }

    override fun copy(): Any {
        val copied = super.copy()
        val state = copied as ChatAskCvvState
        state.template = template
        state.uniqueTag = uniqueTag
        return copied
    }

    override fun provideUniqueTag(): String = uniqueTag
}
