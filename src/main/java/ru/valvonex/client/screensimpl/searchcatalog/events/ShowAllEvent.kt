package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The show-all control was clicked.
 */
class ShowAllEvent : ScreenEvent()
