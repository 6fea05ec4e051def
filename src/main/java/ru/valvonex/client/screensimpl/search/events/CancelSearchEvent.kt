/*
 * A screen event with no data, so only its class tells listeners anything.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class CancelSearchEvent : ScreenEvent()
