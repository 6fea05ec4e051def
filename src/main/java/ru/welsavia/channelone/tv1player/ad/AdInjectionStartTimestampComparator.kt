/*
 * Orders ad injections by start timestamp in milliseconds, earliest first, for sorting them into
 * playback order.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.comparisons.compareValues
import ru.welsavia.channelone.tv1player.api.model.AdInjection

internal class AdInjectionStartTimestampComparator : Comparator<AdInjection> {
    override fun compare(o1: AdInjection, o2: AdInjection): Int =
        compareValues(o1.startTimestampMs, o2.startTimestampMs)
}
