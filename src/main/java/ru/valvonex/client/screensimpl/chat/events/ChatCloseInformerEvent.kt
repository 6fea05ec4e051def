package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие закрытия информера в чатике
 */
class ChatCloseInformerEvent : ScreenEvent()
