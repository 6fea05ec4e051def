/*
 * Screen event with no payload, raised for the show-results click.
 */
package ru.valvonex.client.screensimpl.catalogfilter.events

import ru.valvonex.client.arch.event.ScreenEvent

class ShowResultsClickEvent : ScreenEvent()
