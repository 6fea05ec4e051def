/*
 * Holds seven atomic counters for init, buffering, ad, paused, main content, blackout and
 * preparing time. createNewContainer starts every counter at zero.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import java.util.concurrent.atomic.AtomicInteger

internal data class TimerCountsContainer(
    var initTime: AtomicInteger,
    var bufferingTime: AtomicInteger,
    var adTime: AtomicInteger,
    var pausedTime: AtomicInteger,
    var mainContentTime: AtomicInteger,
    var blackOutTime: AtomicInteger,
    var preparingTime: AtomicInteger
) {

    /**
     * Replaces each counter with a new zeroed AtomicInteger rather than resetting it. Code still
     * holding an old counter keeps its value and no longer updates this container.
     */
    fun clearTimers() {
        initTime = AtomicInteger()
        bufferingTime = AtomicInteger()
        adTime = AtomicInteger()
        pausedTime = AtomicInteger()
        mainContentTime = AtomicInteger()
        blackOutTime = AtomicInteger()
        preparingTime = AtomicInteger()

    }

    companion object {
        @JvmStatic
        fun createNewContainer(): TimerCountsContainer {
            return TimerCountsContainer(
                AtomicInteger(),
                AtomicInteger(),
                AtomicInteger(),
                AtomicInteger(),
                AtomicInteger(),
                AtomicInteger(),
                AtomicInteger()
            )
        }
    }
}
