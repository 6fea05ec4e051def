/*
 * Holds a suggestion row position, by which listeners resolve the suggestion.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

data class SearchSuggestClickEvent(val position: Int) : ScreenEvent()
