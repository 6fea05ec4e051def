/*
 * Chat list item listing subscription options to buy, with the current subscription's title, an
 * upsale flag and the identifying tag; the secondary constructor fills all four fields and copy
 * carries them over.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.processor.Value

class ChatSubscriptionOptionsState() : ChatItemState(
    viewType = ChatRecyclerViewType.SUBSCRIPTION_OPTIONS,
) {
    @Value
    @JvmField
    var subscriptionOptions: Array<PurchaseOptionState> = emptyArray()
    @Value
    @JvmField
    var currentSubscriptionTitle: String? = ""
    @Value
    @JvmField
    var uniqueTag: String = ""
    @Value
    @JvmField
    var isUpsale: Boolean = false

    /**
     * subscriptionOptions has a default yet comes first, so leaving it out requires named
     * arguments for the parameters after it.
     */
    constructor(
        subscriptionOptions: Array<PurchaseOptionState> = emptyArray(),
        uniqueTag: String,
        isUpsale: Boolean,
        currentSubscriptionTitle: String?,
    ) : this() {
        this.subscriptionOptions = subscriptionOptions
        this.uniqueTag = uniqueTag
        this.isUpsale = isUpsale
        this.currentSubscriptionTitle = currentSubscriptionTitle
    }

    override fun copy(): Any = super.copy().also { copied ->
        val state = copied as ChatSubscriptionOptionsState
        // The array is assigned by reference, so changing an element in one state changes it in
        // the copy as well.
        state.subscriptionOptions = subscriptionOptions
        state.isUpsale = isUpsale
        state.currentSubscriptionTitle = currentSubscriptionTitle
        state.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}
