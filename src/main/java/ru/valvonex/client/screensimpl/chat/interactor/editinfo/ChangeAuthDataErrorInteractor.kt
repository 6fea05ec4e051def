/*
 * Turns a failed change-auth-data request into the next chat state machine request, picking the
 * event from the state the chat was in when the failure arrived. Every branch builds
 * ChatStateMachineRepository.Parameters and returns mRepository.request(...), so callers get the
 * state machine's answer stream instead of the exception. Two branches first report the error to
 * the user through RocketAuthInteractor's collaborators. When no listed state applies, the server
 * error code chooses between a rate-limit path and a connection-failure path.
 */
package ru.valvonex.client.screensimpl.chat.interactor.editinfo

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.exception.ChatChangeAuthDataException
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUiFactory

@StabilityInferred(parameters = 0)
class ChangeAuthDataErrorInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mRocketAuthInteractor: RocketAuthInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChangeAuthDataErrorInteractor.Parameters> {

    /**
     * Inputs for one error: the exception carries the server error details, and state may be null,
     * which sends the call to the fallback branch.
     */
    @StabilityInferred(parameters = 0)
    data class Parameters(
        val chatChangeAuthDataException: ChatChangeAuthDataException,
        val state: ChatStateMachineRepository.State?,
        val chatContextData: ChatContextData,
    )

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val exception = parameters.chatChangeAuthDataException
        val state = parameters.state
        /**
         * A null state matches none of the listed constants, so it falls to else along with any
         * unlisted state. For example, CHANGE_INPUT_EMAIL sends the same-named event, while
         * CHANGE_CODE_EMAIL sends the distinct CHANGE_CODE_EMAIL_ERROR event.
         */
        val result = when (state) {
            ChatStateMachineRepository.State.CHANGE_CODE_EMAIL -> {
                val stateMachineParameters = ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CHANGE_CODE_EMAIL_ERROR)
                mRepository.request(stateMachineParameters)
            }
            ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL -> {
                val stateMachineParameters = ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL)
                mRepository.request(stateMachineParameters)
            }
            ChatStateMachineRepository.State.CHANGE_FINISH_CODE_EMAIL -> {
                val stateMachineParameters = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_EMAIL
                )
                mRepository.request(stateMachineParameters)
            }
            ChatStateMachineRepository.State.CHANGE_REGISTER_EMAIL -> {
                val stateMachineParameters = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_REGISTER_EMAIL
                )
                mRepository.request(stateMachineParameters)
            }
            ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL -> {
                val stateMachineParameters = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL
                )
                mRepository.request(stateMachineParameters)
            }
            ChatStateMachineRepository.State.INPUT_EMAIL -> {
                // Runs during doBusinessLogic itself, before anyone subscribes to the returned
                // Observable, so the message is reported even if the result is never subscribed.
                mRocketAuthInteractor.inputEmailAuthError(exception.errorContainer.userMessage)
                val stateMachineParameters = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.EMAIL_OR_PHONE_INVALID
                )
                mRepository.request(stateMachineParameters)
            }
            ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH -> {
                val userMessage = exception.errorContainer.userMessage
                // Context comes from the auth interactor's own context holder, not from
                // parameters.chatContextData; its currentScenario selects the page passed to the
                // error report.
                val chatContextData = mRocketAuthInteractor.mChatContextDataInteractor.chatContextData

                // Attaches a contact section element with the SEND_EMAIL id and a label from
                // string resources to the error event, which carries the user message.
                val uiElement = RocketUiFactory.addContactSection(
                    RocketAuthInteractor.UiId.SEND_EMAIL.id,
                    mRocketAuthInteractor.mStringResourceWrapper.getString(2131952152)
                )
                mRocketAuthInteractor.mRocket.error(
                    uiElement,
                    RocketEvent.Error().apply { mMessage = userMessage },
                    mRocketAuthInteractor.toContextPage(chatContextData.currentScenario)
                )
                val stateMachineParameters = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_AUTH_ERROR
                )
                mRepository.request(stateMachineParameters)
            }
            else -> {
                // Fallback keyed on the server error code, and the only branch whose requests pass
                // a state alongside the event. SMS_RATE_LIMIT_EXCEEDED yields event and state
                // CHANGE_FINISH_CODE_CONFIRM_EMAIL; any other code yields
                // CHANGE_FAILED_TO_CONNECT.
                when (exception.mErrorObject.code) {
                    RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED.ErrorCode -> {
                        val stateMachineParameters = ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL,
                            ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL
                        )
                        mRepository.request(stateMachineParameters)
                    }
                    else -> {
                        val stateMachineParameters = ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_FAILED_TO_CONNECT,
                            ChatStateMachineRepository.State.CHANGE_FAILED_TO_CONNECT
                        )
                        mRepository.request(stateMachineParameters)
                    }
                }
            }
        }
        return result
    }

}
