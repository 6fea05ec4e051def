/*
 * A ScreenEvent holding the first and last visible watch-later item positions.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

data class WatchLaterCollectionItemsVisibleEvent(
    val firstPosition: Int,
    val lastPosition: Int
) : ScreenEvent()
