/*
 * Pauses playback only when the current audio matches the file named by a PauseAudioIf effect.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.util.Log
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.TicketContract.Effect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun TicketActor.pauseAudioIf(effect: Effect.Inner) {
    Log.d("DFD", "PauseAudioIf")
    // The check and the pause both run on the main dispatcher.
    withContext(Dispatchers.Main) {
        val file = (effect as Effect.Inner.PauseAudioIf).file
        audioWrapper.session.apply {
            // If the current file differs or the player is not playing, playback is left
            // unchanged.
            if (audioWrapper.currentAudioFileUrl == file && player.isPlaying) player.pause()
        }
    }
}
