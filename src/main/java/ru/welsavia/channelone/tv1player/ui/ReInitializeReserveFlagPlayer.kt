/*
 * Reinitializes the player with a new URL through the remote-config reinitialization path.
 */
package ru.welsavia.channelone.tv1player.ui

internal fun ValvoroTVPlayerViewModel.reInitializeReserveFlagPlayer(newUrl: String) {
    reInitializePlayerFromRemoteConfig(newUrl)
}
