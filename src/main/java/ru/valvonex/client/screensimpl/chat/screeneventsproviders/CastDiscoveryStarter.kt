/*
 * Resets the cast controller, then checks for a wideband connection. Without one, it moves the
 * chat state machine to WIFI_DISABLED. With one, it logs the TV search section, asks for the
 * mobile-to-TV auth step and starts cast discovery.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.utils.NetworkUtils

internal class CastDiscoveryStarter(
    private val provider: ChatMobileToTvScreenEventsProvider,
    private val presenter: ChatPresenter,
) {
    suspend operator fun invoke(screenEvent: ScreenEvent) {
        val castController = provider.castController
        val repository = provider.repository
        
        // Both calls run on every invocation, before the network check, so the earlier session is
        // ended even when the Wi‑Fi-disabled branch is taken.
        castController.clear()
        castController.endSession()
        if (!NetworkUtils.isWidebandConnected(provider.connectionController.context)) {
            presenter.fire(
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.WIFI_DISABLED,
                        ChatStateMachineRepository.State.WIFI_DISABLED
                    )
                ),
                ChatEvents.TvSearchRetryEvent::class.java,
                null
            )
        } else {
            provider.rocketMobileToTvInteractor.tvSearchSection()

            presenter.fire(
                repository.request(
                    ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.GO_TO_MOBILE_TO_TV_AUTH)
                ),
                ChatEvents.TvSearchRetryEvent::class.java,
                null
            )
            // Discovery starts only after the state machine has been asked to move to the auth
            // step, and never when wideband is missing.
            castController.startDiscovery()
        }
    }
}
