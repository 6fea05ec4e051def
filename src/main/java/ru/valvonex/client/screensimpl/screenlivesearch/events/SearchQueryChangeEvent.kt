/*
 * Edited query text, focus flag and cursor selection; the presenter stores the text as
 * mInputQuery.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

class SearchQueryChangeEvent(
    val text: String,
    val isFocused: Boolean,
    val selection: Int
) : ScreenEvent()
