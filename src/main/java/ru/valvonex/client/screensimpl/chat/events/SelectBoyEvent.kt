/*
 * ScreenEvent subclass carrying one immutable selected flag.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

class SelectBoyEvent(val selected: Boolean) : ScreenEvent()
