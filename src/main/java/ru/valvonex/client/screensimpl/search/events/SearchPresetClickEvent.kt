/*
 * Holds only a row position, not the preset, and equal positions compare equal.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

data class SearchPresetClickEvent(val position: Int) : ScreenEvent()
