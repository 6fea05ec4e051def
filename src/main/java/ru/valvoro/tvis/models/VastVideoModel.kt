/*
 * Bundles one video ad's media URL, durations, tracking events, extensions, impression URLs, click
 * entries and error URLs.
 */
package ru.valvoro.tvis.models

data class VastVideoModel(
	val adId: String?,
	val videoUrl: String,
	val trackingEvents: List<TrackingEvent>,
	val extensions: List<Extension>,
	val impression: List<String>,
	val creativeDuration: Double,
    val skipOffset: Double?,
    val videoClicks: List<VideoClick>,
	val errors: List<String>
)
