/*
 * Focus change of the query field, with the query text at that moment.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

class SearchQueryFocusEvent(
    val focused: Boolean,
    val query: String
) : ScreenEvent()
