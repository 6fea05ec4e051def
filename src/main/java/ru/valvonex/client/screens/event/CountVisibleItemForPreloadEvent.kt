package ru.valvonex.client.screens.event

/** The list needs more data; count items are loaded so far. */
class CountVisibleItemForPreloadEvent(@JvmField val count: Int) : ScreenEvent()
