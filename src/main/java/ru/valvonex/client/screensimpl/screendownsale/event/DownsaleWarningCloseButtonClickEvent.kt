package ru.valvonex.client.screensimpl.screendownsale.event

import ru.valvonex.client.arch.event.ScreenEvent

// Warning
class DownsaleWarningCloseButtonClickEvent : ScreenEvent()
