/*
 * Declares a data-free screen event; subscribers tell it apart only by its type.
 */
package ru.valvonex.client.screensimpl.screensubscription.event

import ru.valvonex.client.arch.event.ScreenEvent

class OneClickRenewClickEvent : ScreenEvent()
