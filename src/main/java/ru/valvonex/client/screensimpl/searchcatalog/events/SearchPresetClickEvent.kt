/*
 * Carries the tapped search preset's list position as a screen event.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

data class SearchPresetClickEvent(val position: Int) : ScreenEvent()
