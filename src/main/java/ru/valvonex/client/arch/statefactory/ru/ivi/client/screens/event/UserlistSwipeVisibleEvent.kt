/*
 * Screen event carrying a single position, with default reference equality.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class UserlistSwipeVisibleEvent(val position: Int) : ScreenEvent()
