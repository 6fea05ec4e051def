package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие доступности кнопки чатика
 */
data class ChatButtonEnabledEvent(
    val profileName: String
) : ScreenEvent()
