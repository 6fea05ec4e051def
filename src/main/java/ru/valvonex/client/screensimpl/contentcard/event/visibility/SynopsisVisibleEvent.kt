/*
 * Singleton ScreenEvent with no data; every reference is the same instance.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility

import ru.valvonex.client.arch.event.ScreenEvent

object SynopsisVisibleEvent : ScreenEvent()
