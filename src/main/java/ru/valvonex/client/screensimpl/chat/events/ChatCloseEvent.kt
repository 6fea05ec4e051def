/*
 * Carries a close delay for the chat screen, zero by default.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

data class ChatCloseEvent(val closeDelayTime: Long = 0) : ScreenEvent()
