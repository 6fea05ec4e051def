/*
 * Carries one currentTime value as a screen-level state rather than a chat list item, so it has no
 * view type or unique tag.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ChatAuthPhoneTimerState() : ScreenState() {

    @Value
    @JvmField
    var currentTime: Long = 0

    constructor(currentTime: Long) : this() {
        this.currentTime = currentTime
    }
}
