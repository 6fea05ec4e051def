/*
 * Gson model of a channel configuration: API URLs for ad injections, EPG, restrictions, schedule
 * and streams, plus timezones, region codes, geo IDs, a heartbeat URL and an EPG ID.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class OrbitApiModel(
    @SerializedName("ad_injections_url") val adInjectionsUrl: String?,
    @SerializedName("epg_api_url") val epgApiUrl: String?,
    @SerializedName("extras") val extras: ExtrasApiModel?,
    @SerializedName("restrictions_api_url") val restrictionsApiUrl: String?,
    @SerializedName("schedule_api_url") val scheduleApiUrl: String?,
    @SerializedName("streams_api_url") val streamsApiUrl: String?,
    @SerializedName("timezones") val timezones: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("region_iso_code") val regionIsoCode: List<String>? = null,
    @SerializedName("geo_name_ids") val geoNameIds: List<Int>? = null,
    @SerializedName("streams_api_v2_url") val streamsApiV2Url: String? = null,
    @SerializedName("tns_heartbeat_url") val tnsHeartbeatUrl: String? = null,
    @SerializedName("epg_id") val epgId: Int? = null
) {
    /**
     * Both a non-empty restrictions URL and at least one timezone are required, with null counting
     * as missing; timezones ["x"] with an empty restrictionsApiUrl fails, and no stream URL is
     * checked.
     */
    fun isOrbitValid(): Boolean {
        val hasRestrictionsUrls = restrictionsApiUrl?.isNotEmpty() ?: false
        val hasTimezones = timezones?.isNotEmpty() ?: false
        return hasRestrictionsUrls && hasTimezones
    }
}
