/*
 * Builds a player-scope block that returns the mediator to idle. It clears the playback fields and
 * cancels descriptor loading and the ticker. It resets the state flows on the worker, stops the
 * player, and tells any background controller to stop.
 */
package ru.valvonex.client.player.audio

import android.os.Bundle

import androidx.media3.session.SessionCommand

import ru.valvonex.utils.ThreadUtils

internal fun AudioPlaybackDataMediatorImpl.innerResetBlock(): suspend AudioPlaybackDataMediatorImpl.PlayerScope.() -> Unit {
    // Captures the mediator so its fields stay reachable inside the lambda, whose receiver is the
    // player scope.
    val mediator = this
    return {
        mediator.currentPlayerContext = AudioPlayerContext.NONE
        mediator.requestedContentId = null
        mediator.currentDescriptor = null
        mediator.vhsForNextVideo = null
        mediator.isBufferingInProcess = false
        mediator.isPausedByUser = false
        mediator.descriptorJob?.cancel()
        mediator.descriptorJob = null
        mediator.stopTicker()
        mediator.executeOnWorker { mediator.resetStateFlows() }
        stopPlayer()
        mediator.backgroundMediaController?.also { controller ->
            val command = SessionCommand("StopBackgroundPlayback", Bundle())
            // The controller must be used on the UI thread
            ThreadUtils.runOnUiThread {
                controller.sendCustomCommand(command, Bundle.EMPTY)
            }
        }
        mediator.backgroundMediaController = null
    }
}
