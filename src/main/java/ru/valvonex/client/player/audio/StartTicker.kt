/*
 * Loops until the calling coroutine is cancelled, rebuilding progress data and then waiting 500 ms
 * on each pass.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend inline fun AudioPlaybackDataMediatorImpl.startTicker() {
    while (currentCoroutineContext().isActive) {
        buildAndUpdateProgressData()

        delay(500L)
    }
}
