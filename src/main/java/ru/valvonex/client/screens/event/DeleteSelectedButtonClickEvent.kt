/*
 * Screen event with no data; its class alone identifies it.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class DeleteSelectedButtonClickEvent : ScreenEvent()
