package ru.valvonex.client.screensimpl.screenlinksbp.event

import ru.valvonex.client.arch.event.ScreenEvent

class LinkSbpTermOfUseEvent : ScreenEvent()
