package ru.valvonex.client.screensimpl.vibesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The block's expand control was clicked.
 */
class VibeExpandClickEvent : ScreenEvent()
