/*
 * The chat state reached after validating an email or phone is mapped to exactly one
 * mRocketAuthInteractor section call for the current scenario. In the phone and email OTP states,
 * storedActionType decides between the register and login variants. LOGIN_VIA_EMAIL and
 * REGISTER_VIA_EMAIL map directly to their sections. All other states do nothing.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class ValidateEmailOrPhoneStateAction(
    private val chatContextData: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider,
    private val emailOrPhone: String?
) : Function1<ChatStateMachineRepository.State, Unit> {

    override fun invoke(state: ChatStateMachineRepository.State) {
        when (state) {
            ChatStateMachineRepository.State.AUTH_VIA_PHONE -> {
                // Any action type other than REGISTER_WITH_PHONE, including null, takes the login
                // path.
                if (chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE) {
                    // A null emailOrPhone is passed as an empty string.
                    provider.mRocketAuthInteractor.registerSmsSection(chatContextData.currentScenario, emailOrPhone.orEmpty())
                } else {
                    provider.mRocketAuthInteractor.loginSmsSection(chatContextData.currentScenario, emailOrPhone.orEmpty())
                }
            }
            ChatStateMachineRepository.State.EMAIL_OTP -> {
                val actionType = chatContextData.storedActionType

                // Any action type other than REGISTER_WITH_EMAIL, including null, goes to
                // emailLoginSection.
                if (actionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_EMAIL) {
                    provider.mRocketAuthInteractor.emailRegisterSection(chatContextData.currentScenario)
                } else {
                    provider.mRocketAuthInteractor.emailLoginSection(chatContextData.currentScenario)
                }
            }
            ChatStateMachineRepository.State.LOGIN_VIA_EMAIL -> {
                provider.mRocketAuthInteractor.emailLoginSection(chatContextData.currentScenario)
            }
            ChatStateMachineRepository.State.REGISTER_VIA_EMAIL -> {
                provider.mRocketAuthInteractor.emailRegisterSection(chatContextData.currentScenario)
            }
            else -> {}
        }
    }
}
