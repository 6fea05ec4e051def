package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The search input gained or lost focus.
 */
data class SearchFocusEvent(val isInFocus: Boolean) : ScreenEvent()
