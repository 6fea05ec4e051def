/*
 * Runs the chat's code-login steps from one entry point. The action type picks either the state
 * machine event sent to ChatStateMachineRepository or a check of the code through
 * ChatConfirmLoginCodeInteractor. The code arrives once, with STORE_CODE, and is kept in a field.
 * TYPE_CODE, RETYPE_CODE and CONFIRM_CODE then act on whatever was last stored, so STORE_CODE must
 * come first for them to see a code. UserController and ChatContextDataInteractor are public so
 * that other interactors can reach the session and the stored e-mail or phone through this
 * instance.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

/**
 * The scope annotation makes every injection within one BasePresenterScope share this instance,
 * and with it the stored code.
 */
@BasePresenterScope
class ChatCodeLoginInteractor  @Inject constructor(
    private val mChatConfirmLoginCodeInteractor: ChatConfirmLoginCodeInteractor,
    private val mRocketCodeLoginInteractor: RocketCodeLoginInteractor,
    private val mRepository: ChatStateMachineRepository,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mUserController: UserController
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatCodeLoginInteractor.Parameters> {

    /**
     * Holds the last code given with STORE_CODE and is null until then. While it is null,
     * TYPE_CODE and RETYPE_CODE send a null payload and CONFIRM_CODE sends an empty string.
     */
    private var code: String? = null

    /**
     * Only STORE_CODE reads code; every other action uses the stored field.
     */
    class Parameters(
        val actionType: ActionType,
        val code: String? = null
    )

    enum class ActionType {
        TYPE_CODE,
        STORE_CODE,
        CONFIRM_CODE,
        RETYPE_CODE
    }

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> =
        when (parameters.actionType) {
            // Asks the chat to prompt for the code, passing any code stored earlier as payload.
            ActionType.TYPE_CODE -> {
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.ASK_CODE_LOGIN,
                        state = ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD,
                        payload = code
                    )
                )
            }

            ActionType.STORE_CODE -> {
                code = parameters.code
                // When isCurrentUserIvi is true, the stored code is confirmed at once. Otherwise
                // the chat is moved to the AUTH step with the code as payload, and no confirmation
                // happens here.
                if (mUserController.isCurrentUserIvi()) {
                    // The callback reacts only to CODE_LOGIN_SUCCESSFUL. Any other answer leaves
                    // codeLoginSuccessSection uncalled.
                    handleState(
                        mChatConfirmLoginCodeInteractor.doBusinessLogic(code ?: ""),
                    ) { chatStateMachineAnswer ->
                        if(chatStateMachineAnswer == ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL)
                            mRocketCodeLoginInteractor.codeLoginSuccessSection()
                    }
                } else {
                    mChatContextDataInteractor.chatContextData.isNeedShowRegisterCallToAction = false

                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.AUTH,
                            state = ChatStateMachineRepository.State.AUTH,
                            payload = code
                        )
                    )
                }
            }
            // Confirms the stored code, falling back to an empty string. parameters.code is not
            // read, so a code passed only with this action is never used.
            ActionType.CONFIRM_CODE -> {
                handleState(
                    mChatConfirmLoginCodeInteractor.doBusinessLogic(code ?: ""),
                ) { chatStateMachineAnswer ->
                    if(chatStateMachineAnswer == ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL)
                        mRocketCodeLoginInteractor.codeLoginSuccessSection()
                }
            }
            // Asks for the code again. The previous code goes along as payload, or null if none
            // was stored.
            ActionType.RETYPE_CODE -> {
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.RETYPE_CODE_LOGIN,
                        state = ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD,
                        payload = code
                    )
                )
            }
        }
}
