package ru.welsavia.channelone.tv1player.entities

/**
 * Kind of device the channel player runs on; type is its name in requests and trackers.
 */
enum class DeviceType(val type: String) {
    MOBILE("mobile"),
    TABLET("tablet"),
    TV("tv"),
}
