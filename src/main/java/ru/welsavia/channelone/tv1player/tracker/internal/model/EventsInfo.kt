package ru.welsavia.channelone.tv1player.tracker.internal.model

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData

/**
 * The lists are mutable and a data class copy() is shallow, so a copy shares every list with its
 * source. Changing one, e.g. through replaceEventUrls, changes what both instances see.
 */
data class EventsInfo(
    /**
     * Tracking urls for ads errors
     */
    val adsErrorTrackingUrls: MutableList<String>,

    /**
     * Ad click tracking events url's
     */
    val advertClickTrackingUrls: MutableList<String>,

    /**
     * Ad block end tracking events url's
     */
    val adBlockEndTrackingUrls: MutableList<String>,

    /**
     * Ad block skip tracking events url's
     */
    val adBlockSkipTrackingUrls: MutableList<String>,

    /**
     * Per creative end tracking events url's
     */
    val creativeEndTrackingUrls: MutableList<String>,
    /**
     * tracking urls for ad requests without a wrapper
     */
    val adRequestNoWrapperTrackingUrls: MutableList<String>,

    /**
     * tracking events urls for events that content has ended
     */
    val contentEndTrackingUrls: MutableList<String>,

    /**
     * urls that needs to be hit if error occurs
     */
    val errorTrackingUrls: MutableList<String>,

    /**
     * tracking events urls for heartbeat
     */
    val heartbeatTrackingUrls: MutableList<String>,

    val heartbeatTnsTrackingUrls: MutableList<String>,

    /**
     * tracking events urls for initcomplete event
     */
    val initCompleteTrackingUrls: MutableList<String>,

    val pauseStartTrackingUrls: MutableList<String>,
    val pauseEndTrackingUrls: MutableList<String>,

    val startCreativeTrackingUrls: MutableList<String>,

    val tvisRequestUrls: MutableList<String>,

    val tvisCreativeStartUrls: MutableList<String>,

    val tvisCreativeEndUrls: MutableList<String>,

    val tvisErrorUrls: MutableList<String>,
    val tvisCreativeExpandedUrls: MutableList<String>,
    val blackoutStartTrackingUrls: MutableList<String>,

    val firstPlayOrAdUrls: MutableList<String>,
    val streamFailUrls: MutableList<String>,

    val apiErrorUrls: MutableList<String>,

    val adCreativeVastLoaded: MutableList<String>,
    val adCreativeLoaded: MutableList<String>,

    val adTrackingFailed: MutableList<String>
) {

    /**
     * Replaces the TNS heartbeat urls with the one from the orbit tracking data, if it is set
     */
    fun replaceEventUrls(orbitTrackingData: OrbitTrackingData) {
        // An empty tnsHeartbeatUrl leaves the existing TNS heartbeat urls untouched rather than
        // emptying the list.
        if (orbitTrackingData.tnsHeartbeatUrl.isNotEmpty()) {
            // Clearing first means the list ends with exactly one entry: earlier TNS heartbeat
            // urls are dropped, and repeated calls never add duplicates.
            heartbeatTnsTrackingUrls.clear()
            heartbeatTnsTrackingUrls.add(orbitTrackingData.tnsHeartbeatUrl)
        }
    }

    companion object {
        /**
         * Each call builds new lists for every field, so no two empty instances share state and
         * filling one never affects another.
         */
        fun createEmptyEventsInfo() = EventsInfo(
            adsErrorTrackingUrls = mutableListOf(),
            advertClickTrackingUrls = mutableListOf(),
            adBlockEndTrackingUrls = mutableListOf(),
            adBlockSkipTrackingUrls = mutableListOf(),
            adRequestNoWrapperTrackingUrls = mutableListOf(),
            creativeEndTrackingUrls = mutableListOf(),
            contentEndTrackingUrls = mutableListOf(),
            errorTrackingUrls = mutableListOf(),
            heartbeatTrackingUrls = mutableListOf(),
            heartbeatTnsTrackingUrls = mutableListOf(),
            initCompleteTrackingUrls = mutableListOf(),
            pauseStartTrackingUrls = mutableListOf(),
            pauseEndTrackingUrls = mutableListOf(),
            startCreativeTrackingUrls = mutableListOf(),
            tvisRequestUrls = mutableListOf(),
            tvisCreativeStartUrls = mutableListOf(),
            tvisCreativeEndUrls = mutableListOf(),
            tvisErrorUrls = mutableListOf(),
            tvisCreativeExpandedUrls = mutableListOf(),
            blackoutStartTrackingUrls = mutableListOf(),
            firstPlayOrAdUrls = mutableListOf(),
            streamFailUrls = mutableListOf(),
            apiErrorUrls = mutableListOf(),
            adCreativeVastLoaded = mutableListOf(),
            adCreativeLoaded = mutableListOf(),
            adTrackingFailed = mutableListOf()
        )
    }
}
