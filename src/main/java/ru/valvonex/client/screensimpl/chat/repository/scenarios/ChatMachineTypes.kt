package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.statemachine.State
import ru.valvonex.statemachine.StateMachineDSL

/** A state of the chat state machine, as the scenario setups receive it. */
typealias ChatMachineState = State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>

/** The chat state machine's DSL, as the scenarios extend it. */
typealias ChatMachineDSL = StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>

/**
 * Entry action that reads the payload as [P], the form the scenarios write their typed entry
 * actions in.
 */
@Suppress("UNCHECKED_CAST")
fun <P> ChatMachineState.onEnter(function: (ChatStateMachineRepository.Event?, P, Boolean) -> Unit) {
    onEnter { event, payload, isRecreated -> function(event, payload as P, isRecreated) }
}

/**
 * Entry action written for a non-null event: the chat machine always enters a state through an
 * event, the first one included.
 */
@JvmName("onEnterWithEvent")
fun ChatMachineState.onEnter(function: (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit) {
    onEnter { event, payload, isRecreated -> function(event!!, payload, isRecreated) }
}

/** Exit action written for a non-null event, as with [onEnter]. */
@JvmName("onExitWithEvent")
fun ChatMachineState.onExit(function: (ChatStateMachineRepository.Event, Any?) -> Unit) {
    onExit { event, payload -> function(event!!, payload) }
}
