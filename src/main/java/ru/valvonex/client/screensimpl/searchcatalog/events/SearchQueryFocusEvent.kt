/*
 * Screen event for a change in query focus, with the current query.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

class SearchQueryFocusEvent(
    val focused: Boolean,
    val query: String,
) : ScreenEvent()
