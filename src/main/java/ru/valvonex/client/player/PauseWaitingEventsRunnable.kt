/*
 * Reports a pause as waiting events on the controller's behalf; notifyPlayAfterPause posts it to
 * the UI thread. It builds events through the controller's factory methods, so they carry the
 * current payload fields, and sends them through the controller's Rocket with its flow flag. Kind
 * 0 sends a lone ended event, and other kinds send a started event and an ended event that share
 * one timestamp.
 */
package ru.valvonex.client.player

import ru.valvonex.player.model.PlaybackEvent

class PauseWaitingEventsRunnable(
    val controller: EmbeddedPlayerStatisticsController,
    val waitingDurationMsec: Long,
    val eventKind: Int,
) : Runnable {

    override fun run() {
        // 0 sends only the waiting ended event, any other kind sends a waiting started and ended pair
        when (eventKind) {
            0 -> {
                val playbackContext = PlaybackEvent.PlaybackContext.PAUSE
                // The waiting start sent is the current time, not when the pause began; only the
                // caller supplies the duration.
                val currentTimeMillis = System.currentTimeMillis()
                val waitingEndedEvent = controller.createPlaybackEventForWaitingEnded(
                    waitingDurationMsec,
                    playbackContext,
                    currentTimeMillis
                )
                val payload = controller.createPlaybackEventPayload(waitingEndedEvent)
                val details = controller.createRocketDetailsForWaitingPair(waitingEndedEvent)
                controller.mRocket.playbackEvent(payload, details, controller.mIsFlow)
            }
            else -> {
                // Both events use one timestamp, so their details match; notifyPlayAfterPause
                // passes 0 ms, which gives a pair at the same instant. Neither event touches the
                // controller's buffering start time or its per-mark check.
                val currentTimeMillis = System.currentTimeMillis()
                val playbackContext = PlaybackEvent.PlaybackContext.PAUSE
                val waitingStartedEvent = controller.createPlaybackEventForWaitingStarted(
                    playbackContext,
                    currentTimeMillis
                )
                val waitingEndedEvent = controller.createPlaybackEventForWaitingEnded(
                    waitingDurationMsec,
                    playbackContext,
                    currentTimeMillis
                )
                val payload = controller.createPlaybackEventPayload(waitingStartedEvent)
                val details = controller.createRocketDetailsForWaitingPair(waitingStartedEvent)
                val rocket = controller.mRocket
                val isFlow = controller.mIsFlow
                // The started event is sent before the ended one.
                rocket.playbackEvent(payload, details, isFlow)
                rocket.playbackEvent(
                    controller.createPlaybackEventPayload(waitingEndedEvent),
                    controller.createRocketDetailsForWaitingPair(waitingEndedEvent),
                    isFlow
                )
            }
        }
    }
}
