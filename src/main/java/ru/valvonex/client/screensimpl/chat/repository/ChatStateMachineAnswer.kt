/*
 * Pairs the chat items to show with the state machine state they belong to.
 */
package ru.valvonex.client.screensimpl.chat.repository

import ru.valvonex.client.screensimpl.chat.state.ChatItemState

class ChatStateMachineAnswer(
    @JvmField val chatItems: Array<ChatItemState>,
    @JvmField val currentState: ChatStateMachineRepository.State
)
