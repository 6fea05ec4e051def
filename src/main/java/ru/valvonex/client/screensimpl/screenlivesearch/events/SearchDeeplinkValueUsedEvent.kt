/*
 * Screen event with no data, signalling that a search deeplink value was used.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

class SearchDeeplinkValueUsedEvent : ScreenEvent()
