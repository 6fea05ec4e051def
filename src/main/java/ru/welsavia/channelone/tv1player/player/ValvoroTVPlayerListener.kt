package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

/**
 * Player event callbacks; every method without a default must be implemented, so Empty serves
 * hosts that need none.
 */
interface ValvoroTVPlayerListener {
    /**
     * Receives the player API, which may be null.
     */
    fun onInitValvoroTVPlayer(valvoroTVPlayer: ValvoroTvPlayerApi?)

    fun onPlayClick()

    fun onPauseClick()

    fun onStopClick()

    fun onAdvertValvoroTVPlayer(isAd: Boolean)

    fun onPausedAdvertValvoroTVPlayer()

    fun onSubtitlesButtonClick()

    fun onQualityClick()

    /**
     * Both the message and the error code may be null.
     */
    fun onErrorValvoroTVPlayer(errorMsg: String?, errorCode: VideoPlayer.ErrorCode?)

    fun onVideoResolutionChanged(width: Int, height: Int)

    /**
     * Method is called when time line is changed.
     * @param time is timestamp.
     */
    fun onTimelineChanged(time: Long)

    fun onOrbitChanged(orbitInfo: OrbitInfo)

    /**
     * @param mute is current mute state, `true` if sound is disabled
     */
    fun onMute(mute: Boolean)

    /**
     * A new EPG programme has started. Hosts that do not follow the programme keep this default.
     */
    fun onProgramStarted(program: Program) {}

    /**
     * The stream's metadata timestamp changed. Hosts that do not follow it keep this default.
     */
    fun onMetadataChanged(timestamp: Long) {}

    object Empty : ValvoroTVPlayerListener {
        override fun onInitValvoroTVPlayer(valvoroTVPlayer: ValvoroTvPlayerApi?) {
        }

        override fun onPlayClick() {
        }

        override fun onPauseClick() {
        }

        override fun onStopClick() {
        }

        override fun onAdvertValvoroTVPlayer(isAd: Boolean) {
        }

        override fun onPausedAdvertValvoroTVPlayer() {
        }

        override fun onSubtitlesButtonClick() {
        }

        override fun onQualityClick() {
        }

        // The parameter is named code here, so named-argument calls differ from the interface's
        // errorCode.
        override fun onErrorValvoroTVPlayer(errorMsg: String?, code: VideoPlayer.ErrorCode?) {
        }

        override fun onVideoResolutionChanged(width: Int, height: Int) {
        }

        override fun onTimelineChanged(time: Long) {
        }

        override fun onOrbitChanged(orbitInfo: OrbitInfo) {
        }

        override fun onMute(mute: Boolean) {
        }
    }
}
