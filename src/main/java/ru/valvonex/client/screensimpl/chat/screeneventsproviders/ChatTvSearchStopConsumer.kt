/*
 * Fires the `TV_SEARCH_STOP` event through the presenter, with a request built by the events
 * provider's repository. It does so only when a true flag arrives while the presenter is in
 * `MOBILE_TO_TV_AUTH`.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.TV_SEARCH_STOP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State

internal class ChatTvSearchStopConsumer(
    private val chatPresenter: ChatPresenter,
    private val eventsProvider: ChatMobileToTvScreenEventsProvider,
) : Consumer<Boolean> {
    override fun accept(isPhoneNumberLogin: Boolean) {
        // Unlike the code-entry failure consumer, this one does not accept
        // `MOBILE_TO_TV_CODE_ENTER`, so a signal during code entry does nothing here.
        if (isPhoneNumberLogin && chatPresenter.currentState == State.MOBILE_TO_TV_AUTH) {
            chatPresenter.fire(
                eventsProvider.repository.request(Parameters(TV_SEARCH_STOP)),
                "enableTvPlanks", null
            )
        }
    }
}
