/*
 * Holds one programme guide reply as parsed by Gson, which maps each JSON key named in
 * @SerializedName onto the matching property, including nested ad, tvis and tracking objects.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry

/**
 * Every property is nullable, so a key the server omits arrives as null and callers must check
 * before use.
 */
data class EpgResponse(
    @SerializedName("channel_id_in_contractor_epg")
    val channelIdInContractorEpg: String?,
    @SerializedName("current_ts")
    val currentTs: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("programmes")
    val programmes: List<Programme>?,
    @SerializedName("ads_config_object")
    val advertStream: AdvertStream?,
    @SerializedName("tvis")
    val tvisEntries: List<TvisEntry>?,
    @SerializedName("tracking")
    val tracking: Tracking?,
    @SerializedName("timezone_sec")
    val timezoneSec: Int?,
    @SerializedName("title")
    val title: String?
)
