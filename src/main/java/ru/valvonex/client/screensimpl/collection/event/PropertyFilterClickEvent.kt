package ru.valvonex.client.screensimpl.collection.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries the adapter position of a property filter that was clicked in PropertyFiltersAdapter.
 */
data class PropertyFilterClickEvent(val position: Int) : ScreenEvent()
