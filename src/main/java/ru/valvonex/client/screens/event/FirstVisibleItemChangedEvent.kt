package ru.valvonex.client.screens.event

/** The first or last visible position of the list changed. */
class FirstVisibleItemChangedEvent(@JvmField val firstVisiblePosition: Int, @JvmField val lastVisiblePosition: Int) : ScreenEvent()
