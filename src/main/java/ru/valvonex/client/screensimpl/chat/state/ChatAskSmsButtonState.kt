/*
 * Holds a chat item's data for an SMS request button: the SMS count left, a countdown value and
 * the item's unique tag. Each constructor goes through the no-argument one, which sets the view
 * type from ChatAskSmsButtonHolder.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.holders.ChatAskSmsButtonHolder
import ru.valvonex.processor.Value

class ChatAskSmsButtonState : ChatItemState {
    @Value @JvmField var timeRemaining: Long = DEFAULT_TIMER_COUNTDOWN
    @Value @JvmField var uniqueTag: String = ""
    @Value @JvmField var smsCountLeft: Int = 0

    constructor() : super(ChatAskSmsButtonHolder.viewType)

    override fun provideUniqueTag() = uniqueTag

    /**
     * timeRemaining can be skipped only if uniqueTag, which has no default, is passed by name.
     */
    constructor(smsCountLeft: Int, timeRemaining: Long = DEFAULT_TIMER_COUNTDOWN, uniqueTag: String) : this() {
        this.smsCountLeft = smsCountLeft
        this.timeRemaining = timeRemaining
        this.uniqueTag = uniqueTag
    }

    companion object {
        const val DEFAULT_TIMER_COUNTDOWN: Long = 60
    }
}
