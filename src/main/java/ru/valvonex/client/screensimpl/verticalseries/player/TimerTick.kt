/*
 * Suspends the caller for 500 ms on each call.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.delay

internal class TimerTick {

    suspend operator fun invoke(value: Int) {
        delay(500L)
    }
}
