/*
 * Starts cast discovery with cafSender, which applyRemoteConfig assigns before launching this.
 */
package ru.welsavia.channelone.tv1player.player

internal suspend fun ValvoroTVPlayerFragment.startCafCastDiscovery() {
    startCastDiscovery(cafSender)
}
