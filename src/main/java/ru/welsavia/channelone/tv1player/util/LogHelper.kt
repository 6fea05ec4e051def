/*
 * Builds a log string with the gap from broadcastTimestamp to the earliest injection starting at
 * or after it, or NO_DATA when none does.
 */
package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.api.model.AdInjection

object LogHelper {
    fun nextAdStartsAfter(broadcastTimestamp: Double, adInjections: List<AdInjection>): String {
        adInjections.sortedBy(AdInjection::adInjectionStartTimestamp).forEach { adInjection ->
            if (broadcastTimestamp <= adInjection.adInjectionStartTimestamp) {
                // For timestamp 100 and starts 90, 130 and 150, 90 is skipped and "30.0" is
                // returned.
                return (adInjection.adInjectionStartTimestamp.toDouble() - broadcastTimestamp).toString()
            }
        }

        return "NO_DATA"
    }
}
