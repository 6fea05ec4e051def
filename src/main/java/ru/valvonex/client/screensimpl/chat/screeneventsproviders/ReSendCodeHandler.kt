/*
 * Repeats the sending of an auth code. In the EMAIL_OTP state it simulates a press of the
 * repeat-email-code button through Rocket. In every other state it asks the Rocket auth interactor
 * to resend the SMS code for the current scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.rocket.RocketUiFactory

class ReSendCodeHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
) {
    suspend operator fun invoke(event: ChatEvents.ReSendPhoneCode) {
        if (presenter.currentState == ChatStateMachineRepository.State.EMAIL_OTP) {
            // The click carries the button label from the stored email metadata, or an empty
            // string when none is stored. It also passes the context page for the current
            // scenario. The register section is sent only for REGISTER_WITH_EMAIL; any other
            // action type gets the login section.
            provider.mRocketAuthInteractor.also { interactor ->
                interactor.mRocket.click(
                    RocketUiFactory.primaryButton(
                        RocketAuthInteractor.UiId.REPEAT_EMAIL_CODE.id,
                        interactor.mChatContextDataInteractor.chatContextData.storedEmailMetadata?.try_button
                            ?: "",
                    ),
                    interactor.toContextPage(data.currentScenario),
                    if (interactor.mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_EMAIL)
                        interactor.getEmailRegisterSection()
                    else interactor.getEmailLoginSection(),
                )
            }
        } else {
            provider.mRocketAuthInteractor.reSendSmsCode(data.currentScenario)
        }
    }
}
