/*
 * Screen event with no data, raised to ask for all search results.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

class ShowAllResultsEvent : ScreenEvent()
