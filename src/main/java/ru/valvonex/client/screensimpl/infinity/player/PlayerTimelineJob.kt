/*
 * Suspends while collecting the timer flow, passing each tick to a PlayerTimelineCollector for
 * this controller.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.Flow

internal class PlayerTimelineJob(
    private val timer: Flow<Int>,
    private val controller: InfinityPlayerController,
) {

    suspend operator fun invoke() {
        timer.collect(PlayerTimelineCollector(controller))
    }
}
