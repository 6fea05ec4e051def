/*
 * Handles a boolean signal for the mobile-to-TV login flow. It acts only when the flag is true and
 * the presenter is in `MOBILE_TO_TV_AUTH` or `MOBILE_TO_TV_CODE_ENTER`. In those cases it fires
 * the `TV_CLICKED_FAILED` event, built by the events provider's repository, under the tag
 * `"enableTvPlanks"`. In code entry it first records an analytics error. A false flag, or any
 * other state, leaves everything unchanged.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.TV_CLICKED_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUiFactory

internal class ChatCodeEnterFailedConsumer(
    private val chatPresenter: ChatPresenter,
    private val eventsProvider: ChatMobileToTvScreenEventsProvider,
) : Consumer<Boolean> {
    override fun accept(isPhoneNumberLogin: Boolean) {
        // The state is read once into a local, so both checks below test the same value.
        val currentState = chatPresenter.currentState
        if (isPhoneNumberLogin && (currentState == State.MOBILE_TO_TV_AUTH || currentState == State.MOBILE_TO_TV_CODE_ENTER)) {
            // Only the code-entry state logs an error, under the `CODE_LOGIN` UI id. The auth
            // state goes straight to firing the event.
            if (currentState == State.MOBILE_TO_TV_CODE_ENTER) {
                val rocketMobileToTvInteractor = eventsProvider.rocketMobileToTvInteractor
                rocketMobileToTvInteractor.mRocket.error(
                    RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.CODE_LOGIN.id),
                    RocketEvent.Error(),
                    RocketBaseEvent.Details.EMPTY,
                    rocketMobileToTvInteractor.page
                )
            }
            chatPresenter.fire(
                eventsProvider.repository.request(Parameters(TV_CLICKED_FAILED)),
                "enableTvPlanks", null
            )
        }
    }
}
