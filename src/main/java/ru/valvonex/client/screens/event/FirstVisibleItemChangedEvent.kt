package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/** The first or last visible position of the list changed. */
class FirstVisibleItemChangedEvent(@JvmField val firstVisiblePosition: Int, @JvmField val lastVisiblePosition: Int) : ScreenEvent()
