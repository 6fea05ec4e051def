/*
 * Handles the confirm-password event on two chat screens. Each handler reads the email
 * registration form item from the presenter's current screen state and asks the chat state machine
 * repository for a PASSWORD_CONFIRM transition. The presenter then fires the result tagged as a
 * Register event. Both do nothing when there is no screen state or no form item, and only the
 * auth-screen variant first reports a continue-button click through the Rocket interactor.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider

internal class ConfirmPasswordHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData) {

    operator fun invoke(event: ChatEvents.ConfirmPassword) {
        val chatScreenState = presenter.mChatScreenState

        if (chatScreenState != null) {

            val itemToUpdateTag = ChatAuthItemProvider.RegisterEmail.FORM
            // Items are matched by comparing each item's unique tag with the uid of the FORM
            // constant; find returns the first match, so with duplicate tags the earliest item
            // wins.
            val itemToUpdate = chatScreenState.items.find { it.provideUniqueTag() == itemToUpdateTag.getUid() }
            if (itemToUpdate != null) {
                // The cast throws ClassCastException if the item carrying the form tag is not a
                // ChatEmailRegisterState.
                val chatEmailRegisterState = itemToUpdate as ChatEmailRegisterState
                val rocketAuthInteractor = provider.mRocketAuthInteractor
                val continueButton = rocketAuthInteractor.getContinueButton(RocketAuthInteractor.UiId.SET_PW)
                // The click is reported before the state machine request, using the SET_PW
                // continue button, the context page derived from the current scenario and the
                // email register section.
                rocketAuthInteractor.mRocket.click(
                        continueButton,
                        rocketAuthInteractor.toContextPage(chatContextData.currentScenario),
                        rocketAuthInteractor.getEmailRegisterSection())

                // payload holds the password first and the repeated password second.
                val parameters = ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.PASSWORD_CONFIRM,
                        payload = Pair(chatEmailRegisterState.password, chatEmailRegisterState.passwordRepeated))
                // Null goes in as the state argument of fire, where RegisterHandler passes a state
                // with items marked loading.
                presenter.fire(provider.mChatEventInteractor.mRepository.request(parameters), ChatEvents.Register::class.java, null)
            }
        }
    }
}

/**
 * Change-auth-data variant: it makes the same PASSWORD_CONFIRM request, keyed by
 * ChatChangeAuthDataItemProvider's FORM uid, with no Rocket click report and as a suspend call.
 */
internal class ConfirmPasswordHandler1(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatChangeAuthDataScreenEventsProvider,
) {
    suspend operator fun invoke(event: ChatEvents.ConfirmPassword) {
        chatPresenter.mChatScreenState?.let { chatScreenState ->
            val uid = ChatChangeAuthDataItemProvider.RegisterEmail.FORM.getUid()
            // The nullable cast keeps a missing item as null, so the following let is skipped; a
            // non-null item of another type still throws.
            val emailRegisterState = chatScreenState.items.find { it.provideUniqueTag() == uid } as ChatEmailRegisterState?
            emailRegisterState?.let { emailRegisterState ->
                with (provider) {
                    // Inside with(provider), mChatEventInteractor resolves against the provider;
                    // the payload pair is again password first and repeated password second.
                    chatPresenter.fire(
                        mChatEventInteractor.mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                ChatStateMachineRepository.Event.PASSWORD_CONFIRM,
                                payload = Pair(
                                    emailRegisterState.password,
                                    emailRegisterState.passwordRepeated
                                )
                            )
                        ),
                        ChatEvents.Register::class.java,
                        null,
                    )
                }
            }
        }
    }
}
