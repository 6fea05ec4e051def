package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.statemachine.State
import ru.valvonex.statemachine.StateMachineDSL

/** A state of the chat state machine, as the scenario setups receive it. */
typealias ChatMachineState = State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>

/** The chat state machine's DSL, as the scenarios extend it. */
typealias ChatMachineDSL = StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>
