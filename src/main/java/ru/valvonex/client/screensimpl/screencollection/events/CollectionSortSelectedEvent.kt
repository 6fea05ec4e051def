package ru.valvonex.client.screensimpl.screencollection.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The sort option at position was chosen.
 */
data class CollectionSortSelectedEvent(val position: Int) : ScreenEvent()
