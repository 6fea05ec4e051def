package ru.welsavia.channelone.tv1player.entities

/**
 * Kind of device the channel player runs on; type and os are its names in requests and trackers.
 */
enum class DeviceType(val type: String, val os: String) {
    MOBILE("mobile", "android"),
    TABLET("tablet", "android"),
    TV("tv", "androidtv"),
}
