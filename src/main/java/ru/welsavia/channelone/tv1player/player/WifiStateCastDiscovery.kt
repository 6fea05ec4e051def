/*
 * Extension that starts cast discovery using the fragment's own cafSender.
 */
package ru.welsavia.channelone.tv1player.player

internal suspend inline fun ValvoroTVPlayerFragment.startCastDiscoveryOnWifiChange() {
	startCastDiscovery(cafSender)
}
