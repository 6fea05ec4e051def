package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие нажатия на кнопку закрытия окна программы передач канала
 */
class ProgramCloseClickEvent : ScreenEvent()
