/*
 * Calls updatePlayerProgress every half second until the calling coroutine is cancelled.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.delay

internal suspend fun LiveStreamPlayerInteractor.runProgressTimer() {
    while (true) {
        delay(500)
        updatePlayerProgress()
    }
}
