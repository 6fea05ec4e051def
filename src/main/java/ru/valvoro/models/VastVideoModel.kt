/*
 * Holds one VAST video ad: media and VAST URLs, duration, optional skip offset, and tracking,
 * impression, click and error lists.
 */
package ru.valvoro.models

data class VastVideoModel(
    val adId: String?,
    val contentType: String,
    val videoUrl: String,
    val vastUrl: String,
    val trackingEvents: List<TrackingEvent>,
    val extensions: List<Extension>,
    val impression: List<String>,
    val creativeDuration: Double,
    val skipOffset: Double?,
    val videoClicks: List<VideoClick>,
    val errors: List<String>
)
