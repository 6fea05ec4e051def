/*
 * Payload-free singleton screen event, so any two dispatches are the same object.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object AboutVisibleEvent : ScreenEvent()
