/*
 * Holds the display values for the chat row of type ASK_PHONE_NUMBER_BUTTON: texts, a countdown in
 * milliseconds, remaining tries, the delivery method and several flags. The secondary constructor
 * sets most of these values, copy() reassigns fields onto the parent's copy, and provideUniqueTag
 * returns uniqueTag.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.processor.Value

class ChatAskPhoneNumberButtonState() : ChatItemState(ChatRecyclerViewType.ASK_PHONE_NUMBER_BUTTON) {

    /**
     * The secondary constructor does not set this field, so it and showSpamText stay false until
     * assigned afterwards.
     */
    @Value
    @JvmField
    var isDisabled: Boolean = false

    @Value
    @JvmField
    var showSpamText: Boolean = false

    @Value
    @JvmField
    var title: String = ""

    @Value
    @JvmField
    var subtitle: String = ""

    @Value
    @JvmField
    var timeRemaining: Long = DEFAULT_TIMER_COUNTDOWN_IN_MILLIS

    @Value
    @JvmField
    var uniqueTag: String = ""

    @Value
    @JvmField
    var triesLeft: Int = 0

    @Value
    @JvmField
    var currentDeliveryMethod: DeliveryMethod? = null

    @Value
    @JvmField
    var isEmail: Boolean = false

    @Value
    @JvmField
    var showSuccessIcon: Boolean = false

    constructor(
        callCountLeft: Int,
        title: String,
        subtitle: String,
        uniqueTag: String,
        currentDeliveryMethod: DeliveryMethod? = null,
        timeRemaining: Long = DEFAULT_TIMER_COUNTDOWN_IN_MILLIS,
        isEmail: Boolean = false,
        showSuccessIcon: Boolean = false
    ) : this() {
        // The argument callCountLeft is stored under the name triesLeft.
        triesLeft = callCountLeft
        this.title = title
        this.subtitle = subtitle
        this.timeRemaining = timeRemaining
        this.currentDeliveryMethod = currentDeliveryMethod
        this.uniqueTag = uniqueTag
        this.isEmail = isEmail
        this.showSuccessIcon = showSuccessIcon
    }

    override fun copy(): Any {
        val copied = super.copy()
        val state = copied as ChatAskPhoneNumberButtonState
        state.title = title
        state.subtitle = subtitle
        state.triesLeft = triesLeft
        state.timeRemaining = timeRemaining
        state.currentDeliveryMethod = currentDeliveryMethod
        state.isDisabled = isDisabled
        state.uniqueTag = uniqueTag
        return copied
    }

    override fun provideUniqueTag(): String = uniqueTag

    companion object {
        @JvmField
        val DEFAULT_TIMER_COUNTDOWN_IN_MILLIS = 1L * 60 * 1000
    }
}
