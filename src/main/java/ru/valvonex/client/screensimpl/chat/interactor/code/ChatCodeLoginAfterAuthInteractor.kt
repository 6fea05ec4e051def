package ru.valvonex.client.screensimpl.chat.interactor.code

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

/**
 * Delegates to the shared ChatCodeLoginInteractor with CONFIRM_CODE, so confirmation follows the
 * same success handling as the direct code flow.
 */
class ChatCodeLoginAfterAuthInteractor @Inject constructor(
    private val mChatCodeLoginInteractor: ChatCodeLoginInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatCodeLoginAfterAuthInteractor.Parameters> {

    data class Parameters(val code: String)

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val paramsCodeLoginInteractor = ChatCodeLoginInteractor.Parameters(
            actionType = ChatCodeLoginInteractor.ActionType.CONFIRM_CODE,
            code = parameters.code
        )

        /**
         * The CONFIRM_CODE branch confirms the code stored by an earlier STORE_CODE. The code
         * passed in here is not read by that branch.
         */
        return mChatCodeLoginInteractor.doBusinessLogic(paramsCodeLoginInteractor)
    }

    /**
     * Leaves the sign-in that was started but not finished: the session kept for it
     * (UserController's storageless session) is dropped, and the e-mail or phone the chat stored
     * for it is cleared. Both happen when the result is subscribed to; it emits no answer, so the
     * chat's state stays as it is.
     */
    fun doLogOutFromAuthAndClearEmailOrPhone(): Observable<RequestResult<ChatStateMachineAnswer>> =
        Observable.defer {
            mChatCodeLoginInteractor.mUserController.setStoragelessSession(null)
            mChatCodeLoginInteractor.mChatContextDataInteractor.chatContextData.storedEmailOrPhone = ""
            Observable.empty<RequestResult<ChatStateMachineAnswer>>()
        }
}
