/*
 * Builds the rate popup's two states: options shown with the thank-you hidden, and the reverse
 * after a positive rate. Each call returns a new RatePlaybackState instance.
 */
package ru.valvonex.client.screensimpl.rateplayback.factory

import kotlin.jvm.JvmStatic
import ru.valvonex.models.screen.state.RatePlaybackState

object RatePlaybackStateFactory {
    @JvmStatic
    fun createSuccessfulRate(): RatePlaybackState {
        val state = RatePlaybackState()
        state.isOptionsVisible = false
        state.isSuccessVisible = true
        return state
    }

    @JvmStatic
    fun createWithRateOptions(): RatePlaybackState {
        val state = RatePlaybackState()
        state.isOptionsVisible = true
        state.isSuccessVisible = false
        return state
    }
}
