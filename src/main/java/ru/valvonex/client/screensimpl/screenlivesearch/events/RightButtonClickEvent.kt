/*
 * Right button click, built with the query text and a focus flag.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

class RightButtonClickEvent(
    val query: String,
    queryFocused: Boolean
) : ScreenEvent()
