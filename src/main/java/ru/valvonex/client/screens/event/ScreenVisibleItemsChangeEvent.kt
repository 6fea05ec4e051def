package ru.valvonex.client.screens.event

/** The set of items visible on the screen changed. */
class ScreenVisibleItemsChangeEvent : ScreenEvent()
