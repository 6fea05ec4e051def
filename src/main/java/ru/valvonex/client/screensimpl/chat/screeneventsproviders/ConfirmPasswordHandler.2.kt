package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState

internal class ConfirmPasswordHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatChangeAuthDataScreenEventsProvider,
) {
    /**
     * Does nothing when there is no screen state or no email registration form. The form is found
     * by its unique tag, not by position.
     */
    suspend operator fun invoke(event: ChatEvents.ConfirmPassword) {
        chatPresenter.chatScreenState?.let { chatScreenState ->
            val uid = ChatChangeAuthDataItemProvider.RegisterEmail.FORM.getUid()
            val emailRegisterState = chatScreenState.items.find { it.provideUniqueTag() == uid } as ChatEmailRegisterState?
            emailRegisterState?.let { emailRegisterState ->
                with (provider) {
                    // Sends both password fields to the state machine as a pair. Results are fired
                    // as Register events and no next state is supplied.
                    chatPresenter.fire(
                        flow = mChatEventInteractor.mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                ChatStateMachineRepository.Event.PASSWORD_CONFIRM,
                                data = Pair(
                                    emailRegisterState.password,
                                    emailRegisterState.passwordRepeated
                                )
                            )
                        ),
                        clazz = ChatEvents.Register::class.java,
                        nextState = null,
                    )
                }
            }
        }
    }
}
