/*
 * Suspends for a fixed 500 ms on each call; the index argument does not change the wait.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.delay

internal class TimelineTickDelay {

    suspend operator fun invoke(index: Int) {
        delay(PLAYER_TIMELINE_TICK_INTERVAL_MS)
    }

    companion object {
        const val PLAYER_TIMELINE_TICK_INTERVAL_MS = 500.toLong()
    }
}
