package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.delay

internal suspend fun tickDelay(seconds: Int) {
    // Suspends for the given number of seconds per tick.
    delay(seconds * 1000L)
}
