/*
 * Chat list item state for the payment method agreements row, whose only data of its own is a tag
 * reported as the item's unique tag.
 */
package ru.valvonex.client.screensimpl.chat.state.linkbankcard

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatLinkPaymentMethodAgreementsState() : ChatItemState(
    ChatRecyclerViewType.LINK_PAYMENT_METHOD_AGREEMENTS,
) {

    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any {
        // The cast assumes super.copy() returns an instance of this class, and the tag is then set
        // on that new instance.
        return super.copy().also { (it as ChatLinkPaymentMethodAgreementsState).uniqueTag = uniqueTag }
    }

    override fun provideUniqueTag() = uniqueTag
}
