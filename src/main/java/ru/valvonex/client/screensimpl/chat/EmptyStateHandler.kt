/*
 * Does nothing for any state, for callers such as PaymentContentOptionsHandler that must hand a
 * handler to handleState.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal object EmptyStateHandler : (ChatStateMachineRepository.State) -> Unit {

    override fun invoke(state: ChatStateMachineRepository.State) = Unit
}
