/*
 * Forwards a ReSendPhoneCode event only when the chat is outside the ChangeAuthData scenario and
 * the presenter's state is CHANGE_FINISH_CODE_AUTH. Both values are read at emit time, so the same
 * event may pass or be dropped depending on when it arrives.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class ReSendPhoneCodeChangeFinishCollector(
    private val collector: FlowCollector<ChatEvents.ReSendPhoneCode>,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // If the value has any other type, the cast throws ClassCastException and upstream
        // collection stops.
        value as ChatEvents.ReSendPhoneCode
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData) return
        if (chatPresenter.currentState != ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH) return
        collector.emit(value)
    }
}
