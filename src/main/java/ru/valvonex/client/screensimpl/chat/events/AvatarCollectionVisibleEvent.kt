package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие видимости определённой коллекции аватаров для чатика
 */
class AvatarCollectionVisibleEvent(val position: Int, val title: String) : ScreenEvent()
