/*
 * Refreshes by delegating to updateSocdem with its flag set to false.
 */
package ru.welsavia.channelone.tv1player.ui

internal suspend fun ValvoroTVPlayerViewModel.refreshSocdem() {
    updateSocdem(false)
}
