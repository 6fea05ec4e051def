/*
 * Data-free singleton screen event, so receivers learn only that it happened.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object DescriptionVisibleEvent : ScreenEvent()
