package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The remote config's video_player_configuration: the player's connect and read timeouts in
 * milliseconds, which PlayerConfiguration applies.
 */
data class VideoPlayerConfigurationModel(
    @SerializedName("player_connect_timeout_ms") val playerConnectTimeoutMs: Int,
    @SerializedName("player_read_timeout_ms") val playerReadTimeoutMs: Int
)
