package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The current story was pressed and holds its timer.
 */
class PauseStoryEvent : ScreenEvent()
