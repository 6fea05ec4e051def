/*
 * Maps a JSON object of player and ad event names, such as ad errors, heartbeats, pauses and
 * creative starts, onto Kotlin properties that each hold a list of strings for that event. Gson
 * matches the JSON keys through SerializedName, so a Kotlin name can differ from its key, as
 * init_end becoming initComplete.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than an empty
 * list, and readers must check each one. The trailing null defaults let Kotlin code build an
 * instance without passing them.
 */
@Suppress("PropertyName", "MemberVisibilityCanBePrivate")
data class Events(
    @SerializedName("adserror") val adsError: List<String>?,
    @SerializedName("advert_click") val advertClick: List<String>?,
    @SerializedName("client_ad_block_end") val adBlockEnd: List<String>?,
    @SerializedName("client_ad_block_skip") val adBlockSkip: List<String>?,
    @SerializedName("client_creative_end") val creativeEnd: List<String>?,
    @SerializedName("ad_request_no_wrapper") val adRequestNoWrapper: List<String>?,
    @SerializedName("content_end") val contentEnd: List<String>?,
    @SerializedName("error") val error: List<String>?,
    @SerializedName("heartbeat") val heartbeat: List<String>?,
    @SerializedName("heartbeat_tns") val heartbeatTns: List<String>?,
    @SerializedName("init_end") val initComplete: List<String>?,
    @SerializedName("pause_end") val pauseEnd: List<String>?,
    @SerializedName("client_creative_start") val creativeStart: List<String>?,
    @SerializedName("client_blackout_start") val blackoutStart: List<String>?,
    @SerializedName("first_play_or_ad") val firstPlayOrAd: List<String>?,
    @SerializedName("stream_fail") val streamFail: List<String>?,
    @SerializedName("apierror") val apiError: List<String>?,
    @SerializedName("pause_start") val pauseStart: List<String>? = null,
    @SerializedName("tvis_request") val tvisRequest: List<String>? = null,
    @SerializedName("tvis_creative_start") val tvisCreativeStart: List<String>? = null,
    @SerializedName("tvis_creative_end") val tvisCreativeEnd: List<String>? = null,
    @SerializedName("tvis_error") val tvisError: List<String>? = null,
    @SerializedName("tvis_creative_expanded") val tvisCreativeExpanded: List<String>? = null,
    @SerializedName("ad_creative_vast_loaded") val adCreativeVastLoaded: List<String>? = null,
    @SerializedName("ad_creative_loaded") val adCreativeLoaded: List<String>? = null,
    @SerializedName("ad_tracking_failed") val adTrackingFailed: List<String>? = null
)
