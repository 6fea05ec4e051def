/*
 * Screen event for an open-favourites click, carrying the clicked item's index.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class OpenFavouritesClickEvent(val itemIndex: Int) : ScreenEvent()
