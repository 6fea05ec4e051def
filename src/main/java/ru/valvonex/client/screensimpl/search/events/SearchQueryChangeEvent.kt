/*
 * Carries the text, its focus flag and the selection Int, and is not a data class.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

class SearchQueryChangeEvent(val text: String, val isFocused: Boolean, val selection: Int) : ScreenEvent()
