package ru.valvonex.client.screensimpl.vibesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The loader video failed to play.
 */
class VibeLoaderVideoErrorEvent : ScreenEvent()
