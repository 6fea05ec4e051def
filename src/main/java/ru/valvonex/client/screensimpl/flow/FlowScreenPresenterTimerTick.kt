package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.delay

internal suspend fun tickDelay(seconds: Int) {
    // Suspends for a fixed 500 ms per tick.
    delay(500)
}
