/*
 * Holds the settings of one VPAID ad creative as an immutable data class. These include player
 * size, scaling, creative parameters, click, impression and tracking lists, duration, bitrate and
 * view mode.
 */
package ru.valvoro.tvis.models

import android.net.Uri

data class VPaidModel(
    val width: Int,
    val height: Int,
    val scalable: Boolean,
    val params: String,
    val parameters: List<Params>,
    val extensions: List<Extension>,
    val videoClicks: List<VideoClick>,
    val videoClicksTracking: List<Uri>,
    val impressions: List<String>,
    val trackingEvents: List<TrackingEvent>,
    val minSuggestedDuration: Int,
    val bitrate: Long,
    val vpaidViewMode: ViewMode
) {
    /**
     * Pairs a creative URL with its FileType.
     */
    data class Params(
        val url: String,
        val fileType: FileType
    )
    /**
     * Each mode carries its lowercase name, so FULLSCREEN holds "fullscreen".
     */
    enum class ViewMode(val value: String) {
        NORMAL("normal"),
        THUMBNAIL("thumbnail"),
        FULLSCREEN("fullscreen")
    }
}
