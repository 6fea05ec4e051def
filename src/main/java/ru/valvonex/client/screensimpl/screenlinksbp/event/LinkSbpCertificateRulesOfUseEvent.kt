package ru.valvonex.client.screensimpl.screenlinksbp.event

import ru.valvonex.client.arch.event.ScreenEvent

class LinkSbpCertificateRulesOfUseEvent : ScreenEvent()
