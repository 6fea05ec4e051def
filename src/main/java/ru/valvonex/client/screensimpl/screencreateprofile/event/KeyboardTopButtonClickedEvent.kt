/*
 * A ScreenEvent with no payload, so only its class identifies it.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class KeyboardTopButtonClickedEvent : ScreenEvent()
