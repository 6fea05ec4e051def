/*
 * Screen event carrying a selected position and a button title.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class SortConfirmedEvent(
    val position: Int,
    val buttonTitle: String
) : ScreenEvent()
