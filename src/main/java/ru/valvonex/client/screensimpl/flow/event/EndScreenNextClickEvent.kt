/*
 * A screen event with no payload; only its type identifies it.
 */
package ru.valvonex.client.screensimpl.flow.event

import ru.valvonex.client.arch.event.ScreenEvent

class EndScreenNextClickEvent : ScreenEvent()
