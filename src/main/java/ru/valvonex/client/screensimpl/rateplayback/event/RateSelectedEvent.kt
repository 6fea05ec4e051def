/*
 * Carries the picked option index from rate popup to presenter.
 */
package ru.valvonex.client.screensimpl.rateplayback.event

import ru.valvonex.client.arch.event.ScreenEvent

class RateSelectedEvent(val rateIndex: Int) : ScreenEvent()
