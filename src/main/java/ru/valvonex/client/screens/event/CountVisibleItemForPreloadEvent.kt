package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/** The list needs more data; count items are loaded so far. */
class CountVisibleItemForPreloadEvent(@JvmField val count: Int) : ScreenEvent()
