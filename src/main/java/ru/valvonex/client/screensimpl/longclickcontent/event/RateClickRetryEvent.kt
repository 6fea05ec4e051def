/*
 * A ScreenEvent subclass without data, so it is distinguished only by its type.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class RateClickRetryEvent : ScreenEvent()
