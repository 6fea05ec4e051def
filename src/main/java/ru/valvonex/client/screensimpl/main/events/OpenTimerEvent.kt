/*
 * Declares a screen event with no data, told apart only by type.
 */
package ru.valvonex.client.screensimpl.main.events

import ru.valvonex.client.screens.event.ScreenEvent

class OpenTimerEvent : ScreenEvent()
