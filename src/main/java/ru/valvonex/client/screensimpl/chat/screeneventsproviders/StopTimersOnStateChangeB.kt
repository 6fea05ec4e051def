/*
 * A state callback that stops the mobile-ID, next-method and hide-success timers for the same
 * three states as StopTimersOnStateChangeA. It is used in the non-MOBILE_ID code-check chain, and
 * any other state leaves the timers running.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class StopTimersOnStateChangeB(
    private val provider: ChatAuthScreenEventsProvider,
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        if (state == ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL ||
            state == ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL ||
            state == ChatStateMachineRepository.State.INPUT_EMAIL
        ) {
            // Timers that are null are skipped by the safe calls, so a missing timer does not stop
            // the other two from being stopped.
            provider.timerMobileId?.stop()
            provider.timerNextMethod?.stop()
            provider.timerHideSuccess?.stop()
        }
    }
}
