/*
 * Pauses ticket audio from a coroutine by running PauseAudioPlayer on the main dispatcher and
 * suspending until it returns.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pause audio.
 */
internal class PauseAudio(private val actor: TicketActor) {

    suspend operator fun invoke() {
        Log.d("DFD", "PauseAudio")
        withContext(Dispatchers.Main) { PauseAudioPlayer(actor).pause() }
    }
}
