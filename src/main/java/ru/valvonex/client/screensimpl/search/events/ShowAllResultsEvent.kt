/*
 * A fieldless event, so receivers learn nothing beyond its arrival.
 */
package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

class ShowAllResultsEvent : ScreenEvent()
