/*
 * Payload-free screen event; handlers tell it apart by its type alone.
 */
package ru.valvonex.client.screensimpl.timerpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class CloseTimerEvent : ScreenEvent()
