package ru.valvonex.client.screensimpl.screencontentcardnew.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * A tap on the trailer showed (true) or hid (false) its controls and description.
 */
class TrailerControlsVisibilityEvent(val isVisible: Boolean) : ScreenEvent()
