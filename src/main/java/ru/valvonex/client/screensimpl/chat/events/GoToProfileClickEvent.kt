/*
 * A screen event with no fields, so its type alone is the signal.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

class GoToProfileClickEvent : ScreenEvent()
