/*
 * Forwards a switch-to-SMS event only while the presenter's state is AUTH_VIA_PHONE and drops the
 * event in any other state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

/**
 * Отбирает события переключения на смс
 *
 * Принимаем события только в случае входа по телефону
 */
class SwitchToSmsFilterCollector(
    private val collector: FlowCollector<ChatEvents.SwitchToSmsEvent>,
    private val chatPresenter: ChatPresenter,
) : FlowCollector<ChatEvents.SwitchToSmsEvent> {

    override suspend fun emit(value: ChatEvents.SwitchToSmsEvent) {
        // The presenter state is read when each event arrives, so an event emitted before the
        // state becomes AUTH_VIA_PHONE is lost and is not replayed later.
        when (chatPresenter.currentState) {
            ChatStateMachineRepository.State.AUTH_VIA_PHONE -> {
                collector.emit(value)
            }
            else -> { /* ignore */ }
        }
    }
}
