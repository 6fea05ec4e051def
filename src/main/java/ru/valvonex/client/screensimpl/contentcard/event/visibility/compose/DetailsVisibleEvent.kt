/*
 * Data-free ScreenEvent class; each construction yields a separate instance, unlike the singleton
 * events.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility.compose

import ru.valvonex.client.arch.event.ScreenEvent

class DetailsVisibleEvent : ScreenEvent()
