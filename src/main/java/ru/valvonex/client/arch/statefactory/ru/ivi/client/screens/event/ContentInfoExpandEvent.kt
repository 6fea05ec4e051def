/*
 * Screen event with no readable fields; subscribers identify it by its class.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class ContentInfoExpandEvent (itemIndex: Int) : ScreenEvent()
