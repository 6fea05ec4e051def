/*
 * Singleton screen event with no data, so every emission is one shared object.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object TipGuideClickEvent : ScreenEvent()
