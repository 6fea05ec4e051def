/*
 * Tracks the current content mode and the one before it, and maps the current mode to the player's
 * content type.
 */
package ru.welsavia.channelone.tv1player.ui

class ContentModeManager {
    @get:Synchronized
    var currentMode: ContentMode = ContentMode.Idle
        private set

    @get:Synchronized
    var modeBefore: ContentMode = ContentMode.Idle
        private set

    /**
     * Locked so the previous and current modes always change together; setting the same mode twice
     * makes both equal.
     */
    @Synchronized
    fun setMode(mode: ContentMode) {
        modeBefore = currentMode
        currentMode = mode
    }

    fun toPlayerContentType(state: VideoPlayer.State = VideoPlayer.State.PREPARING): VideoPlayer.ContentType {
        return when (currentMode) {
            is ContentMode.Live -> VideoPlayer.ContentType.MAIN(state)
            is ContentMode.Vod -> VideoPlayer.ContentType.VOD(state)
            is ContentMode.Dvr -> VideoPlayer.ContentType.DVR(state)
            else -> VideoPlayer.ContentType.NULL()
        }
    }
}
