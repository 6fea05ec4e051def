/*
 * Gson-parsed live stream listing with geo and timezone data, stream URL lists per delivery
 * format, and airtime-minus-streamtime offsets in seconds; items has no SerializedName, so it maps
 * from the JSON key "items".
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class LiveStreamList(
    @SerializedName("timezone") val timeZone: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("geo") val geo: String?,
    var items: Array<Item>?,
    @SerializedName("hls") var hls: List<String>?,
    @SerializedName("mpd") var mpd: List<String>?,
    @SerializedName("mpdp") var mpdp: List<String>?,
    @SerializedName("m3u8p") var m3u8p: List<String>?,
    @SerializedName("hds") var hds: List<String>?,
    @SerializedName("hls_airtime_minus_streamtime_sec") var hlsTimeStampDelta: Int?,
    @SerializedName("dash_airtime_minus_streamtime_sec") var dashTimeStampDelta: Int?,
    @SerializedName("target_client_timezone_sec") var clientTimezoneDelta: Int?,
) {
    /**
     * True when any of hls, mpd or mpdp has an entry, with null counting as empty; m3u8p and hds
     * are ignored, so a listing with only hds URLs is invalid.
     */
    fun isValid(): Boolean {
        val hasHlsUrls = hls?.isNotEmpty() ?: false
        val hasMpdUrls = mpd?.isNotEmpty() ?: false
        val hasMpdpUrls = mpdp?.isNotEmpty()?: false
        return hasHlsUrls || hasMpdUrls || hasMpdpUrls
    }
}
