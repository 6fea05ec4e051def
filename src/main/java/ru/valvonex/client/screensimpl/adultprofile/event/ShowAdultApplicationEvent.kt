package ru.valvonex.client.screensimpl.adultprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Отобразить экран заполнения анкеты для 18+
 */
class ShowAdultApplicationEvent : ScreenEvent()
