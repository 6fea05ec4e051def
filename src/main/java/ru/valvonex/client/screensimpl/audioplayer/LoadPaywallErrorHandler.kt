/*
 * Handles a failed paywall load by sending the back event and closing the screen, emitting no
 * end-screen state.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.audio.AudioEndScreenState

/**
 * Being a suspend function type, it can be passed directly as an error handler.
 */
internal class LoadPaywallErrorHandler(private val presenter: AudioPlayerScreenPresenter):
    suspend (FlowCollector<AudioEndScreenState>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AudioEndScreenState>, throwable: Throwable) {
        with(presenter) {
            rocketInteractor.sendBackRocketEvent()
            navigator.closeCurrent()
        }
    }
}
