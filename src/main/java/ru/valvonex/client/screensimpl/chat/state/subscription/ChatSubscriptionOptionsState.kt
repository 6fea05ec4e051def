/*
 * Holds the state of one chat list row that shows subscription options, using the
 * SUBSCRIPTION_OPTIONS view type. The no-argument constructor leaves every field at an empty
 * default, and the secondary constructor fills in all four fields at once.
 */
package ru.valvonex.client.screensimpl.chat.state.subscription

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.SubscriptionOptionState
import ru.valvonex.processor.Value

class ChatSubscriptionOptionsState() : ChatItemState(
    viewType = ChatRecyclerViewType.SUBSCRIPTION_OPTIONS
) {
    @field:Value
    @JvmField
    var subscriptionOptions: Array<SubscriptionOptionState> = arrayOf()

    @field:Value
    @JvmField
    var currentSubscriptionTitle: String? = ""

    @field:Value
    @JvmField
    var uniqueTag: String = ""

    @field:Value
    @JvmField
    var isUpsale: Boolean = false

    constructor(
        subscriptionOptions: Array<SubscriptionOptionState> = arrayOf(),
        uniqueTag: String,
        isUpsale: Boolean,
        currentSubscriptionTitle: String?,
    ) : this() {
        this.subscriptionOptions = subscriptionOptions
        this.uniqueTag = uniqueTag
        this.isUpsale = isUpsale
        this.currentSubscriptionTitle = currentSubscriptionTitle
    }

    /**
     * Returns the stored tag unchanged, so it is an empty string unless a tag was set.
     */
    override fun provideUniqueTag(): String = uniqueTag
}
