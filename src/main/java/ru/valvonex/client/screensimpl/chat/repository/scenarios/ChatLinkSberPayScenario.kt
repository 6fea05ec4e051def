/*
 * Registers one chat state on the given state machine DSL. On entry it replaces the caller-owned
 * items list with a single payment-processing message, and it maps the INITIAL event back to that
 * same state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import androidx.compose.runtime.internal.StabilityInferred

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

/**
 * Scenario for linking SberPay
 */
@StabilityInferred(parameters = 0)
object ChatLinkSberPayScenario {
    @JvmStatic
    fun setup(
        stateMachineDSL: ChatMachineDSL,
        items: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper
    ) {
        stateMachineDSL.apply {
            state(ChatStateMachineRepository.State.LINK_SBERPAY) {
                onEnter { cause, transition, oldState ->
                    items.clear()
                    items.add(
                        ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(
                            resourcesWrapper,
                            null
                        )
                    )
                }

                // INITIAL leads back to this same state rather than to another one.
                to(ChatStateMachineRepository.Event.INITIAL, ChatStateMachineRepository.State.LINK_SBERPAY)
            }
        }
    }
}
