/*
 * Singleton screen event with no data, so every dispatch shares one instance.
 */
package ru.valvonex.client.screensimpl.about.event

import ru.valvonex.client.arch.event.ScreenEvent

object RecommendationsClickEvent : ScreenEvent()
