/*
 * Screen event for a play or pause click at an item index.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class PlayPauseClickEvent(val itemIndex: Int) : ScreenEvent()
