package ru.valvonex.client.screensimpl.supervpkstories.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The close control of a story was clicked.
 */
class SuperVpkStoryCloseEvent : ScreenEvent()
