/*
 * Screen event for an audio search, built from a query string.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

class AudioSearchEvent(query: String) : ScreenEvent()
