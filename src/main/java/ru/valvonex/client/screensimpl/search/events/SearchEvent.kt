/*
 * Carries one string as text, and as a data class, equal texts compare equal.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

data class SearchEvent(val text: String) : ScreenEvent()
