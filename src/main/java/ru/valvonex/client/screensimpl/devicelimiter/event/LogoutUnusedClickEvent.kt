package ru.valvonex.client.screensimpl.devicelimiter.event

import ru.valvonex.client.arch.event.ScreenEvent

/** Тап по кнопке разлогина неиспользуемых устройств */
class LogoutUnusedClickEvent(val title: String): ScreenEvent()
