/*
 * Sends a click through the auth interactor's mRocket whenever the chat input's focus changes,
 * choosing the section from the presenter's current state and the context page from the scenario.
 * It makes two independent choices in sequence. The first is based on the presenter's state. The
 * second is based on the stored action type, and it is skipped when the state is
 * CHANGE_FINISH_CODE_AUTH. So one event can produce zero, one or two clicks.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class ChatInputFocusChangeHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
) {
    suspend operator fun invoke(event: ChatInputFocusChangeEvent) {
        // Only AUTH, LOGIN_VIA_EMAIL and REGISTER_VIA_EMAIL produce a click here, and every other
        // state passes through silently.
        when (presenter.currentState) {
            ChatStateMachineRepository.State.AUTH -> {
                val interactor = provider.mRocketAuthInteractor
                // The scenario is taken from the interactor's own context data here
                val scenario = interactor.mChatContextDataInteractor.chatContextData.currentScenario
                // The AUTH section is looked up by a title that the interactor builds itself,
                // unlike the other branches, which use fixed section getters.
                interactor.mRocket.click(
                    interactor.getAuthRegSection(interactor.buildSectionTitle()),
                    interactor.toContextPage(scenario)
                )
            }

            ChatStateMachineRepository.State.LOGIN_VIA_EMAIL -> {
                val interactor = provider.mRocketAuthInteractor
                interactor.mRocket.click(
                    interactor.getEmailLoginSection(),
                    interactor.toContextPage(data.currentScenario)
                )
            }

            ChatStateMachineRepository.State.REGISTER_VIA_EMAIL -> {
                val interactor = provider.mRocketAuthInteractor
                interactor.mRocket.click(
                    interactor.getEmailRegisterSection(),
                    interactor.toContextPage(data.currentScenario)
                )
            }

            else -> {}
        }

        // This return only cuts off the action-type dispatch below. CHANGE_FINISH_CODE_AUTH has no
        // case in the first when, so this state sends no click at all.
        if (presenter.currentState == ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH) {
            return
        }

        // This runs regardless of the first when. For example, in state AUTH with LOGIN_WITH_PHONE
        // stored, both the auth/registration click and the phone-code click are sent.
        when (data.storedActionType) {
            ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_PHONE -> {
                val interactor = provider.mRocketAuthInteractor
                interactor.mRocket.click(
                    interactor.getAuthPhoneCodeSection(),
                    interactor.toContextPage(data.currentScenario)
                )
            }

            ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE -> {
                val interactor = provider.mRocketAuthInteractor
                interactor.mRocket.click(
                    interactor.getRegPhoneCodeSection(),
                    interactor.toContextPage(data.currentScenario)
                )
            }

            else -> {}
        }
    }
}
