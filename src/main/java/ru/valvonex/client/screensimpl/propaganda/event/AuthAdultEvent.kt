/*
 * Fired when the adult-profile button is tapped; carries no data.
 */
package ru.valvonex.client.screensimpl.propaganda.event

import ru.valvonex.client.arch.event.ScreenEvent

class AuthAdultEvent : ScreenEvent()
