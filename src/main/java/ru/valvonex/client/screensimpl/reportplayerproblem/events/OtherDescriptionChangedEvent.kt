/*
 * Screen event carrying a page index and that page's possibly null text.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.events

import ru.valvonex.client.arch.event.ScreenEvent

class OtherDescriptionChangedEvent(val page: Int, val text: String?) : ScreenEvent()
