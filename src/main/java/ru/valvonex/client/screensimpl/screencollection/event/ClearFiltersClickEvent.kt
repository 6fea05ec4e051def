/*
 * Singleton screen event with no payload, so the click carries no data.
 */
package ru.valvonex.client.screensimpl.screencollection.event

import ru.valvonex.client.arch.event.ScreenEvent

object ClearFiltersClickEvent : ScreenEvent()
