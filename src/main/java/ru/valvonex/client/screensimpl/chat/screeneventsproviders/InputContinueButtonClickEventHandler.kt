/*
 * Reacts to the continue button under a chat input according to the input's action. For
 * deletion-continue, a known e-mail leads to the success request and task creation, while a
 * missing one leads to the request for an e-mail. For send-email-continue, the typed input is
 * stored as the e-mail before the task is created. Any other action is ignored.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState

class InputContinueButtonClickEventHandler(private val presenter: ChatPresenter, private val provider: ChatDeleteAccountScreenEventsProvider) : suspend (ChatEvents.InputContinueButtonClickEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.InputContinueButtonClickEvent) {
        when (event.action) {
            ChatInputState.Action.ACCOUNT_DELETE_DELETION_CONTINUE -> {
                val deleteAccountInteractor = provider.chatDeleteAccountInteractor
                val email = deleteAccountInteractor.mUserController.currentUser.email
                val repository = deleteAccountInteractor.mRepository
                // Without a known e-mail the user is asked to enter one first
                val observable = if (!email.isNullOrEmpty()) {
                    // The success request is issued first, and the observable fired is the one
                    // from createTask.
                    repository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.DELETE_ACCOUNT_DELETION_SUCCESS))
                    deleteAccountInteractor.createTask()
                } else {
                    repository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.DELETE_ACCOUNT_SEND_EMAIL))
                }
                presenter.fire(observable, ChatEvents.InputContinueButtonClickEvent::class.java, null)
            }
            ChatInputState.Action.ACCOUNT_DELETE_SEND_EMAIL_CONTINUE -> {
                val deleteAccountInteractor = provider.chatDeleteAccountInteractor
                // The input is stored before createTask is called and is not checked for emptiness
                // here.
                deleteAccountInteractor.mChatContextDataInteractor.chatContextData.storedEmail = event.input
                val observable = deleteAccountInteractor.createTask()
                presenter.fire(observable, ChatEvents.InputContinueButtonClickEvent::class.java, null)
            }
            else -> {}
        }
    }
}
