/*
 * Calls updateMediahills with false, whereas applyRemoteConfig passes true during initial setup.
 */
package ru.welsavia.channelone.tv1player.player

internal suspend fun ValvoroTVPlayerFragment.updateMediahillsAfterProgramStart() {
    updateMediahills(false)
}
