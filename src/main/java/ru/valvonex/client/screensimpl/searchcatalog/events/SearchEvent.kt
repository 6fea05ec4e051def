/*
 * Screen event that asks for a search with the given text.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

internal data class SearchEvent(val text: String) : ScreenEvent()
