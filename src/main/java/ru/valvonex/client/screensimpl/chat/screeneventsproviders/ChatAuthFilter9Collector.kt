/*
 * Forwards ReSendPhoneCode events to the wrapped collector unless the scenario or the presenter
 * state matches one of four excluded cases. The scenario and the state are both read when each
 * value arrives.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class ChatAuthFilter9Collector<in T>(
    val thisUnsafeFlow: FlowCollector<T>,
    val chatContextData: ChatContextData,
    val chatPresenter: ChatPresenter,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not ReSendPhoneCode throws ClassCastException at this point.
        value as ChatEvents.ReSendPhoneCode
        // The value is dropped if any one condition holds. A DeleteAccount scenario drops it in
        // any state, and EMAIL_OTP drops it in any scenario. Only a value that fails all four
        // tests reaches the next emit.
        if (chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData
            || chatPresenter.currentState == ChatStateMachineRepository.State.EMAIL_OTP
            || chatPresenter.currentState == ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH
            || chatContextData.currentScenario is ChatContextData.ScenarioType.DeleteAccount) {
            return
        }

        thisUnsafeFlow.emit(value)
    }
}
