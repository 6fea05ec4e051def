/*
 * ScreenEvent subclass with no fields; its type alone is the signal.
 */
package ru.valvonex.client.screensimpl.captcha.event

import ru.valvonex.client.arch.event.ScreenEvent

class HttpErrorEvent : ScreenEvent()
