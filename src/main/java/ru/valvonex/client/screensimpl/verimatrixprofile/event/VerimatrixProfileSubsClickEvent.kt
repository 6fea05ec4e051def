package ru.valvonex.client.screensimpl.verimatrixprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries no payload; the navigation interactor responds by showing the buy card page.
 */
class VerimatrixProfileSubsClickEvent : ScreenEvent()
