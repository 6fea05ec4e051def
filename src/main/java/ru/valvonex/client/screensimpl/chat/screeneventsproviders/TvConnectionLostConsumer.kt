/*
 * Turns a connection signal into a TV_CLICKED_FAILED event. This happens only when the value is
 * true and the presenter is in MOBILE_TO_TV_AUTH. False values and other states are ignored.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class TvConnectionLostConsumer<T>(
    private val presenter: ChatPresenter,
    private val provider: ChatMobileToTvScreenEventsProvider
) : Consumer<T> {
    override fun accept(t: T) {
        // Each element must be a Boolean; any other value, or null, makes the cast throw.
        if (t as Boolean) {
            if (presenter.currentState == ChatStateMachineRepository.State.MOBILE_TO_TV_AUTH) {
                presenter.fire(
                    provider.repository.request(
                        ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.TV_CLICKED_FAILED)
                    ),
                    "enableTvPlanksFromDisconnect",
                    null
                )
            }
        }
    }
}
