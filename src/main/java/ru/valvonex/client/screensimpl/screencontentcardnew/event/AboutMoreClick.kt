/*
 * Singleton screen event with no payload, so every dispatch shares one instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

object AboutMoreClick : ScreenEvent()
