/*
 * Fired when the child-profile button is tapped; carries no data.
 */
package ru.valvonex.client.screensimpl.propaganda.event

import ru.valvonex.client.arch.event.ScreenEvent

class AuthChildEvent : ScreenEvent()
