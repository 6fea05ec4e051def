/*
 * Screen event for a favourites add or remove click, carrying the item index.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class AddRemoveFavouritesClickEvent(val itemIndex: Int) : ScreenEvent()
