/*
 * Screen event for a right button click, carrying the current query text.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class RightButtonClickEvent(
    val query: String,
    queryFocused: Boolean
) : ScreenEvent()
