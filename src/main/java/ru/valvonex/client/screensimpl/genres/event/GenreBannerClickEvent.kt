/*
 * Declares a single shared screen event instance that carries no data.
 */
package ru.valvonex.client.screensimpl.genres.event

import ru.valvonex.client.arch.event.ScreenEvent

object GenreBannerClickEvent : ScreenEvent()
