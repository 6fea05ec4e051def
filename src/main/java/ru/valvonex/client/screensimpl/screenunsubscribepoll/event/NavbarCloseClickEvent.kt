package ru.valvonex.client.screensimpl.screenunsubscribepoll.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The close button of the navigation bar was clicked.
 */
class NavbarCloseClickEvent : ScreenEvent()
