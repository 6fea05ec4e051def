/*
 * Handles a retype-password event. It reports the click and the email login section to the auth
 * interactor for the current scenario, then sends the RETYPE_PASSWORD event through the
 * state-machine repository.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class ChatAuthScreenEventsProviderGetScreenEvents28(
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
    private val presenter: ChatPresenter
) {

    suspend operator fun invoke(value: ChatEvents.RetypePassword) {
        provider.mRocketAuthInteractor.onRetypeLoginScreenRetypePasswordClick(data.currentScenario)
        provider.mRocketAuthInteractor.emailLoginSection(data.currentScenario)
        val request = provider.mChatEventInteractor.mRepository.request(
            ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.RETYPE_PASSWORD
            )
        )
        // Null is passed in place of a loading state, unlike the resend handlers.
        presenter.fire(
            request,
            ChatEvents.RetypePassword::class.java,
            null
        )
    }

}
