/*
 * Holds one nullable, mutable string for each of three live stream types, keyed in JSON by HLS,
 * MPD and MPDP media types.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("video/x-hls-live") var hls: String?,
    @SerializedName("video/x-mpd-live") var mpd: String?,
    @SerializedName("video/x-mpdp-live") var mpdp: String?
)
