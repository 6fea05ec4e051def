/*
 * Stateless singleton screen event; as an object it has exactly one instance.
 */
package ru.valvonex.client.screensimpl.screencollection.event

import ru.valvonex.client.arch.event.ScreenEvent

internal object FiltersButtonClickEvent : ScreenEvent()
