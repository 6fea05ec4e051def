/*
 * Declares an internal, deprecated screen event that carries no data.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

@Deprecated("")
internal class ChatInputFocusChangeEvent : ScreenEvent()
