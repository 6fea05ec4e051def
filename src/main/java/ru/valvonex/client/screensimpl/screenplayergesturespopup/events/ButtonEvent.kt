/*
 * A screen event subclass that carries no data and is told apart only by its type.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class ButtonEvent : ScreenEvent()
