/*
 * Defines a data-free screen event, identified only by its class.
 */
package ru.valvonex.client.screensimpl.screensubscription.event

import ru.valvonex.client.arch.event.ScreenEvent

class ChangeCardEvent : ScreenEvent()
