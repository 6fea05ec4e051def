/*
 * Empty ScreenEvent subclass whose type alone is its whole message.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class LogoutFinishedEvent : ScreenEvent()
