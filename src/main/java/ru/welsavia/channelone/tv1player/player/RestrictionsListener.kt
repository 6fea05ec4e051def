/*
 * Exposes the player's content type and state, and starts the main video or a restriction.
 */
package ru.welsavia.channelone.tv1player.player

interface RestrictionsListener {
    val playerContentType: VideoPlayer.ContentType
    val playerState: VideoPlayer.State

    fun startMainVideo()
    fun startRestriction()
}
