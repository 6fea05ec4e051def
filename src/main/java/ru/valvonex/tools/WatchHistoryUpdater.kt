/*
 * Receives a content id with its new watch time.
 */
package ru.valvonex.tools

interface WatchHistoryUpdater {
    data class ChangedData(@JvmField val contentId: Int, @JvmField val watchTime: Int)

    fun updateWatchHistory(changedData: ChangedData)
}
