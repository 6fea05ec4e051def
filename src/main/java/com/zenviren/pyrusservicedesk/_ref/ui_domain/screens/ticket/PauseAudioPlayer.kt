/*
 * Pauses the audio session's player only if it is currently playing; otherwise does nothing.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

/**
 * Pause audio player.
 */
internal class PauseAudioPlayer(private val actor: TicketActor) {

    fun pause() {
        actor.audioWrapper.session.player.run {
            if (isPlaying) {
                pause()
            }
        }
    }
}
