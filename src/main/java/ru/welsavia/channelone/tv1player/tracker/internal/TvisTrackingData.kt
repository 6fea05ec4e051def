/*
 * Optional VAST and content addresses, both null unless given.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

data class TvisTrackingData(
    val vastUrl: String? = null,
    val contentUrl: String? = null,
)
