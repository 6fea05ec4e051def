package ru.valvonex.client.screensimpl.tvplus

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The TV+ page list was scrolled to its last item; no payload, every such scroll sends this
 * instance.
 */
object ShowNextPageEvent : ScreenEvent()
