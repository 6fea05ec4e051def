package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие о нажатие на кнопку в попапе
 */
class DialogButtonClickEvent : ScreenEvent()
