/*
 * Watches each chat state-machine state. It stops the provider's mobile ID, next-method and
 * hide-success timers once registration by email or phone succeeds or the flow moves to email
 * input.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class MobileIdTickListener(
    private val provider: ChatAuthScreenEventsProvider,
) : Consumer<ChatStateMachineRepository.State> {

    override fun accept(state: ChatStateMachineRepository.State) {
        when (state) {
            ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL,
            ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL,
            ChatStateMachineRepository.State.INPUT_EMAIL,
                -> {
                // Timers that are null are skipped by the safe calls.
                provider.timerMobileId?.stop()
                provider.timerNextMethod?.stop()
                provider.timerHideSuccess?.stop()
            }

            else -> Unit
        }
    }
}
