/*
 * Screen event with no fields, matched by subscribers through its class.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class ScrollToTopEvent : ScreenEvent()
