package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.screens.event.ScreenEvent

/**
 * Carries no data; any two instances mean the same tap.
 */
class ContentOverlayClick : ScreenEvent()
