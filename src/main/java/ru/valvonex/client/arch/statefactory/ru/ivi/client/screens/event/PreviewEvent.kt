/*
 * Screen event with no payload; handlers match it by its class.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class PreviewEvent : ScreenEvent()
