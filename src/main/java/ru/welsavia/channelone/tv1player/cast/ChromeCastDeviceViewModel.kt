package ru.welsavia.channelone.tv1player.cast

/**
 * A Chromecast device as the device list dialog shows it.
 */
data class ChromeCastDeviceViewModel(
    val name: String?,
    val title: String?,
    val address: String?,
)
