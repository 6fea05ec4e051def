/*
 * Handles SwitchToSmsEvent on the email path. When additional email metadata exists, it records a
 * click on the another-method button. It then moves that metadata into storedEmailMetadata and
 * records the switch and email section. Last, it picks the request: an email OTP request or a
 * state-machine login or register request. It fires the request through handleState with the
 * Events44Lambda, which starts timers on EMAIL_OTP.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders


import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.rocket.RocketUiFactory

internal class ChatAuthScreenEventsProviderScreenEvents44(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(event: ChatEvents.SwitchToSmsEvent) {
        // Every step in this block runs at once when invoke is called. The value of the final
        // if/else becomes the observable.
        val observable =
            with(chatContextData) {
                with(provider.mRocketAuthInteractor) {
                    // The section here is register only for REGISTER_WITH_EMAIL, while the
                    // switchEmailSection call below treats every type but LOGIN_WITH_EMAIL as
                    // register. For example, REGISTER_WITH_PHONE gives the login section here but
                    // register there.
                    if (mChatContextDataInteractor.chatContextData.storedAdditionalEmailMetadata != null) {
                        mRocket.click(
                            RocketUiFactory.primaryButton(RocketAuthInteractor.UiId.ANOTHER_METHOD.id, mChatContextDataInteractor.chatContextData.storedAdditionalEmailMetadata?.next_button),
                            toContextPage(chatContextData.currentScenario),
                            (if (mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_EMAIL)
                                getEmailRegisterSection() else getEmailLoginSection())
                        )
                    }
                }
                // Copy before clearing; in the reverse order the metadata would be lost. A second
                // event then finds the additional metadata null, skips the click, and sets
                // storedEmailMetadata to null.
                storedEmailMetadata = storedAdditionalEmailMetadata
                storedAdditionalEmailMetadata = null
                with(provider.mRocketAuthInteractor) {
                    switchToSmsClick(chatContextData.currentScenario)
                    // The section is the one requested below: login only for LOGIN_WITH_EMAIL,
                    // registration for any other action type.
                    switchEmailSection(chatContextData.currentScenario,
                        chatContextData.storedEmailOrPhone,
                        chatContextData.storedActionType != ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_EMAIL)
                }

                // The metadata just moved over decides the branch. Null metadata or any other name
                // goes to the state-machine request.
                if (storedEmailMetadata?.name == "email_otp") {
                    val emailInteractorParameters = ChatRegisterEmailInteractor.Parameters(
                        chatContextData.storedEmailOrPhone,
                        "",
                        "",
                        true,
                        null,
                        false,
                        false
                    )
                    provider.mChatRegisterEmailInteractor.doBusinessLogicEmailOtp(emailInteractorParameters)
                } else {
                    // LOGIN_VIA_EMAIL is used only for LOGIN_WITH_EMAIL; any other action type
                    // sends REGISTER_VIA_EMAIL, with the stored email or phone as the payload.
                    provider.mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = if (chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_EMAIL)
                                ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL
                            else ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL,
                            payload = chatContextData.storedEmailOrPhone
                        )
                    )
                }
            }
        // Both branches must yield observables that handleState accepts. The lambda receives
        // ChatStateMachineRepository.State values. A null third argument means no item is marked
        // loading.
        chatPresenter.fire(
            observable.handleState(ChatAuthScreenEventsProviderScreenEvents44Lambda(
                provider,
                chatPresenter,
                chatContextData
            )),
            ChatEvents.SwitchToSmsEvent::class.java,
            null
        )
    }
}
