/*
 * Screen event with no payload, raised for the clear-filter click.
 */
package ru.valvonex.client.screensimpl.catalogfilter.events

import ru.valvonex.client.arch.event.ScreenEvent

class ClearFilterClickEvent : ScreenEvent()
