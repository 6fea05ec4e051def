/*
 * Fired by the close button or a coordinator tap; carries no data.
 */
package ru.valvonex.client.screensimpl.propaganda.event

import ru.valvonex.client.arch.event.ScreenEvent

class CloseEvent : ScreenEvent()
