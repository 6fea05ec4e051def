package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The press on the current story was released.
 */
class ResumeStoryEvent : ScreenEvent()
