/*
 * Payload-free singleton screen event, so every dispatch is one shared instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object PosterVisibleEvent : ScreenEvent()
