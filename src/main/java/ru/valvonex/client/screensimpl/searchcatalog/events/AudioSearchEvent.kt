/*
 * Screen event for an audio search, created from a query string.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class AudioSearchEvent(query: String) : ScreenEvent()
