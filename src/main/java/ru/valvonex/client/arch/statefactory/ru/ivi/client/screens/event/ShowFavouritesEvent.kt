/*
 * Screen event whose instances expose no fields; its class is the whole signal.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class ShowFavouritesEvent(itemIndex: Int = 0) : ScreenEvent()
