package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пользователь посмотрел описание программы
 */
class ProgramDescriptionVisibleEvent : ScreenEvent()
