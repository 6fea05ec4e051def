/*
 * Search button event with its text; the presenter runs the button handler, then the text-change
 * handler.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

data class SearchEvent(
    val text: String,
) : ScreenEvent()
