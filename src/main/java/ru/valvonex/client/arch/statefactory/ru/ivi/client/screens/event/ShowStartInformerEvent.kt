/*
 * Screen event with no payload, distinguished solely by its type.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class ShowStartInformerEvent : ScreenEvent()
