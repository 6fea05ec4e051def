/*
 * Handles a login submission from a password item in the chat. It reads the password from the item
 * at the event's adapter position and logs the sign-in click. It then works out which stored
 * contact to send as identifier and which as verified contact, and runs the email login
 * interactor. Every emission is offered to the presenter as a possible success result. A
 * successful login stops all three provider timers before the stream is fired with that item shown
 * as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatLoginEmailState
import ru.valvonex.rocket.RocketUiFactory

internal class LoginHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData,
) : Consumer<ChatEvents.Login> {

    override fun accept(event: ChatEvents.Login) {
        val index = event.adapterPos
        // With no screen state yet, the event is dropped. Otherwise the item at adapterPos is
        // expected to be a login-email item, since it is cast to ChatLoginEmailState.
        chatPresenter.mChatScreenState?.let { chatState ->
            val itemState = chatState.items[index] as ChatLoginEmailState

            val rocketAuthInteractor = provider.mRocketAuthInteractor
            rocketAuthInteractor.mRocket.click(
                RocketUiFactory.primaryButton(
                    RocketAuthInteractor.UiId.SIGN_IN.id,
                    rocketAuthInteractor.mStringResourceWrapper.getString(2131952107),
                ),
                rocketAuthInteractor.toContextPage(chatContextData.currentScenario),
                rocketAuthInteractor.getEmailLoginSection(),
            )

            // With isNeedEmailAuth false and no storedEmail, this is null while verifiedContactId
            // below becomes storedEmailOrPhone. With isNeedEmailAuth true and no storedEmail, the
            // two swap. With storedEmail set, this is always storedEmailOrPhone.
            val verifiedContact = when {
                chatContextData.isNeedEmailAuth -> chatContextData.storedEmailOrPhone

                chatContextData.storedEmail == null -> null
                else -> chatContextData.storedEmailOrPhone
            }

            val verifiedContactId = when {
                chatContextData.storedEmail != null -> chatContextData.storedEmail
                !chatContextData.isNeedEmailAuth -> chatContextData.storedEmailOrPhone
                else -> null
            }

            val password = itemState.inputText

            val interaction = provider.mChatLoginEmailInteractor.doBusinessLogic(
                ChatLoginEmailInteractor.Parameters(verifiedContactId, password, verifiedContact)
            )
                .doOnNext {
                    // Runs for each result before handleState and the presenter see it.
                    chatPresenter.setSuccessResultIfCan(it)
                }

            chatPresenter.fire(
                interaction
                    .handleState { it: ChatStateMachineRepository.State ->
                        when (it) {
                            ChatStateMachineRepository.State.LOGIN_SUCCESSFUL -> {
                                provider.mRocketAuthInteractor.emailLoginSuccessSection(
                                    chatContextData.currentScenario,
                                )
                                // Stopping all three here means none of their countdowns completes
                                // after login has succeeded. The ?. calls skip any timer that is
                                // null.
                                provider.timerMobileId?.stop()
                                provider.timerNextMethod?.stop()
                                provider.timerHideSuccess?.stop()
                            }

                            else -> Unit
                        }
                    },
                ChatEvents.Login::class.java,
                chatState.setItemLoadingState(index),
            )
        }
    }
}
