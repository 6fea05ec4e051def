/*
 * Screen event carrying only the index of the newly selected tab.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.events

import ru.valvonex.client.arch.event.ScreenEvent

class TabChangedEvent(val tab: Int) : ScreenEvent()
