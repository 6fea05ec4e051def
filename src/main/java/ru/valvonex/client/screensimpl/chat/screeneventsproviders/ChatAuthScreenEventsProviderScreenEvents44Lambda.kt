/*
 * Callback given to handleState by the email SMS-switch handler. It starts the provider's timers
 * only when the state machine reports EMAIL_OTP, using the stored phone result and the email
 * metadata that handler has just moved into storedEmailMetadata.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.phone.RegisterPhoneResult

internal class ChatAuthScreenEventsProviderScreenEvents44Lambda(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
) : Function1<ChatStateMachineRepository.State, Unit> {
    override fun invoke(stateMachineState: ChatStateMachineRepository.State) {
        // All other states are ignored, so no timers start for them.
        when (stateMachineState) {
            ChatStateMachineRepository.State.EMAIL_OTP -> {
                // Both values are read when the state arrives, the same inputs the phone-path
                // consumer passes to runTimers.
                val registerPhoneResult: RegisterPhoneResult =
                    chatContextData.registerPhoneResult
                val emailAuthMetadata: EmailAuthMetadata? =
                    chatContextData.storedEmailMetadata
                provider.runTimers(
                    chatPresenter,
                    registerPhoneResult,
                    emailAuthMetadata
                )
            }
            else -> Unit
        }
    }
}
