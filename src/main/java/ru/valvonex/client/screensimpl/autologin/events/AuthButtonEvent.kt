/*
 * Empty ScreenEvent subclass; handlers tell it apart only by its class.
 */
package ru.valvonex.client.screensimpl.autologin.events

import ru.valvonex.client.arch.event.ScreenEvent

class AuthButtonEvent : ScreenEvent()
