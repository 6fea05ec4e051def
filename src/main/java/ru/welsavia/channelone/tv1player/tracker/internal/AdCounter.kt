/*
 * Counts ad requests and ad plays in two atomic counters and returns them as Mustache keys with
 * decimal string values; resetCounters sets both back to zero.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import java.util.concurrent.atomic.AtomicInteger
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache

class AdCounter {

    private val playAdCount = AtomicInteger(0)
    private val requestAdCount = AtomicInteger(0)

    fun onAdPlay() {
        playAdCount.incrementAndGet()
    }

    fun onAdRequest() {
        requestAdCount.incrementAndGet()
    }

    fun resetCounters() {
        playAdCount.set(0)
        requestAdCount.set(0)
    }

    /**
     * Example: three onAdRequest calls and one onAdPlay give AD_REQUEST_NUM "3" and CREATIVE_NUM
     * "1".
     */
    fun getCounterValues(): Map<Mustache, String> = mutableMapOf(
        Mustache.AD_REQUEST_NUM to requestAdCount.get().toString(),
        Mustache.CREATIVE_NUM to playAdCount.get().toString()
    )
}
