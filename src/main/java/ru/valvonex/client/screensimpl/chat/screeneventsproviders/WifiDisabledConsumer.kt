/*
 * Reacts to a Wi‑Fi status stream: a false value outside the WIFI_DISABLED state logs a Wi‑Fi
 * problem error, clears the cast controller and fires WIFI_DISABLED. True values are ignored.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUiFactory

internal class WifiDisabledConsumer<T>(
    private val presenter: ChatPresenter,
    private val provider: ChatMobileToTvScreenEventsProvider
) : Consumer<T> {
    override fun accept(t: T) {
        if (!(t as Boolean)) {
            // Skipping when already in WIFI_DISABLED means a repeated false value does not log the
            // error or fire the event again while that state holds.
            if (presenter.currentState != ChatStateMachineRepository.State.WIFI_DISABLED) {
                val interactor = provider.rocketMobileToTvInteractor
                interactor.mRocket.error(
                    RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.WIFI_PROBLEMS.id),
                    RocketEvent.Error(),
                    RocketBaseEvent.Details.EMPTY,
                    interactor.page
                )
                // Unlike CastDiscoveryStarter, only clear is called here; endSession is not.
                provider.castController.clear()
                presenter.fire(
                    provider.repository.request(
                        ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.WIFI_DISABLED)
                    ),
                    "wifiFailed",
                    null
                )
            }
        }
    }
}
