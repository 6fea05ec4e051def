/*
 * Sends the set-audio-source command with the ForegroundAudioSource binder placed in the command's
 * own extras, which is where onCustomCommand reads it, rather than in the empty args Bundle. The
 * send is handed to ThreadUtils.runOnUiThread and its result is not awaited.
 */
@file:JvmName("CustomSessionCommandsKt")

package ru.valvonex.client.player.mediaservice

import android.os.Bundle

import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand

import ru.valvonex.utils.ThreadUtils

fun MediaController.setEmbeddedPlayerAudioSource(foregroundAudioSource: ForegroundAudioSource) {
    val foregroundAudioSourceBinder = Bundle().apply {
        putBinder(
            CustomSessionCommands.ClientToControllerCommand.SET_AUDIO_SOURCE_PARAM_AUDIO_SOURCE,
            foregroundAudioSource
        )
    }
    val sessionCommand = SessionCommand(
        CustomSessionCommands.ClientToControllerCommand.SET_AUDIO_SOURCE,
        foregroundAudioSourceBinder
    )

    ThreadUtils.runOnUiThread {
        sendCustomCommand(sessionCommand, Bundle.EMPTY)
    }
}
