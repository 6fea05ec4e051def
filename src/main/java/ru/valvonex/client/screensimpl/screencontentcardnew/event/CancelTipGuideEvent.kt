/*
 * Singleton screen event without data, so every emission is the same object.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object CancelTipGuideEvent : ScreenEvent()
