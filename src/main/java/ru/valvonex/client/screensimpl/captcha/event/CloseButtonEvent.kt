/*
 * Close-button event; the presenter clears both tokens and closes the screen.
 */
package ru.valvonex.client.screensimpl.captcha.event

import ru.valvonex.client.arch.event.ScreenEvent

class CloseButtonEvent : ScreenEvent()
