package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The stories are to be closed.
 */
class CloseStoriesEvent : ScreenEvent()
