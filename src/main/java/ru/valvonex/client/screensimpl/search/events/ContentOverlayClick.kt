/*
 * A fieldless screen event: every instance is alike, so only its type matters.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

class ContentOverlayClick : ScreenEvent()
