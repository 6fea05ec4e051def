/*
 * Screen event carrying the position of the newly selected tab.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

data class TabChangedEvent(val position: Int) : ScreenEvent()
