package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * A homer button of the main block came into view; type names which of the three slots.
 */
internal class ButtonVisibleEvent(val type: LiveStreamButtonType) : ScreenEvent()
