/*
 * Empty ScreenEvent subclass; on it the navigation interactor closes the current fragment.
 */
package ru.valvonex.client.screensimpl.autologin.events

import ru.valvonex.client.arch.event.ScreenEvent

class CloseButtonEvent : ScreenEvent()
