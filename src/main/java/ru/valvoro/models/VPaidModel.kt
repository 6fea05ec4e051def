/*
 * Gathers everything needed to play and track one VPAID creative, together with the URL of the
 * VAST document it came from.
 */
package ru.valvoro.models

data class VPaidModel(
    val adId: String?,
    val content: String,
    val contentType: String,
    val vastUrl: String,
    val parameters: VPaidParameters,
    val extensions: List<Extension>,
    val videoClicks: List<VideoClick>,
    val impressions: List<String>,
    val trackingEvents: List<TrackingEvent>,
    val errors: List<String>
)
