/*
 * Singleton screen event with no payload, so all emissions share one instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object InfoboxVisibleEvent : ScreenEvent()
