package ru.valvonex.client.screensimpl.devicelimiter.event

import ru.valvonex.client.arch.event.ScreenEvent

/** Тап по кнопке закрытия экрана **/
class CloseClickEvent: ScreenEvent()
