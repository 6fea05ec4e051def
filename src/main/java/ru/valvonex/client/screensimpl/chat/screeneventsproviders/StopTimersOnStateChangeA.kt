/*
 * A state callback that stops the mobile-ID, next-method and hide-success timers when the state
 * becomes REGISTER_VIA_EMAIL_SUCCESSFUL, REGISTER_VIA_PHONE_SUCCESSFUL or INPUT_EMAIL. It is used
 * in the MOBILE_ID code-confirmation chain.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class StopTimersOnStateChangeA(
    private val provider: ChatAuthScreenEventsProvider,
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        if (state == ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL ||
            state == ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL ||
            state == ChatStateMachineRepository.State.INPUT_EMAIL
        ) {
            // Safe calls skip timers that were never created, so only the timers that exist are
            // stopped.
            provider.timerMobileId?.stop()
            provider.timerNextMethod?.stop()
            provider.timerHideSuccess?.stop()
        }
    }
}
