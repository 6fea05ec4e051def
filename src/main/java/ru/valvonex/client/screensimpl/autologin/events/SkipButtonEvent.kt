/*
 * Empty ScreenEvent subclass; on it the navigation interactor closes the fragment, then shows
 * auth.
 */
package ru.valvonex.client.screensimpl.autologin.events

import ru.valvonex.client.arch.event.ScreenEvent

class SkipButtonEvent : ScreenEvent()
