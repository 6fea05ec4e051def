/*
 * Screen event carrying both a tab position and an item position.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class TabUserlistSwipeVisibleEvent(
    val tabPosition: Int,
    val position: Int
) : ScreenEvent()
