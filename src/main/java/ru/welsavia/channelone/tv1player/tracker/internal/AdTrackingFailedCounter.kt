/*
 * Keeps one AdTrackingData per tracking url and failed HTTP status, and raises its failed error
 * count each time the same pair is added again; callers can read or drop the running total.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import java.util.HashMap

internal object AdTrackingFailedCounter {

    private val adTrackingDataList = HashMap<String, AdTrackingData>()

    // Entries are grouped by tracking url together with the failed HTTP status.
    private fun createKey(adTrackingData: AdTrackingData): String =
        adTrackingData.adTrackingUrl + adTrackingData.adTrackingFailedHttpStatus

    fun add(adTrackingData: AdTrackingData) {
        val key = createKey(adTrackingData)
        val existing = adTrackingDataList[key]
        // A repeat keeps the first stored entry's other fields and only raises its count, so a
        // stored count of null becomes 1, then 2.
        if (existing != null) {
            adTrackingDataList[key] = existing.inc()
        } else {
            adTrackingDataList[key] = adTrackingData
        }
    }

    fun get(adTrackingData: AdTrackingData): AdTrackingData? =
        adTrackingDataList[createKey(adTrackingData)]

    fun remove(adTrackingData: AdTrackingData) {
        adTrackingDataList.remove(createKey(adTrackingData))
    }
}
