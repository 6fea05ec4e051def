/*
 * A ScreenEvent carrying isEnabled, which the rocket interactor checks before its one-time
 * impression.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class KeyboardTopButtonStateChangedEvent(val isEnabled: Boolean) : ScreenEvent()
