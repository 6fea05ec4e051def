/*
 * A ScreenEvent whose only payload is one Boolean, isChecked.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class CheckBoxClickedEvent(val isChecked: Boolean) : ScreenEvent()
