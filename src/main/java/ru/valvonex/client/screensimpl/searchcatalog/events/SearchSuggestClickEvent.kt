/*
 * Carries the tapped autocomplete suggestion's list position as a screen event.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

data class SearchSuggestClickEvent(val position: Int) : ScreenEvent()
