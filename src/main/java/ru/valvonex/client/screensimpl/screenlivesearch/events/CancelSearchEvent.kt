/*
 * Cancel event; the presenter runs its Rocket handler, then its clear handler.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

class CancelSearchEvent : ScreenEvent()
