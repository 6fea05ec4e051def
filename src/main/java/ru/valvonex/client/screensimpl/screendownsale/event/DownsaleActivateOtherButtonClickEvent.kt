package ru.valvonex.client.screensimpl.screendownsale.event

import ru.valvonex.client.arch.event.ScreenEvent

// Downsale Activate
class DownsaleActivateOtherButtonClickEvent : ScreenEvent()
