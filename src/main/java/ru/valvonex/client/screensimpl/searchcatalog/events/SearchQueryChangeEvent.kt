/*
 * Screen event for a changed query, with its text, focus state and cursor selection.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

class SearchQueryChangeEvent(
    val text: String,
    val isFocused: Boolean,
    val selection: Int,
) : ScreenEvent()
