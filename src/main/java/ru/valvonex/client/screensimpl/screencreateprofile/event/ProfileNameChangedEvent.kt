/*
 * A ScreenEvent whose only payload is the profileName string.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class ProfileNameChangedEvent(val profileName: String) : ScreenEvent()
