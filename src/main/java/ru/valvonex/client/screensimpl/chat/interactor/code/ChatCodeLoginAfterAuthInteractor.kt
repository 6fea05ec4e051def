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
}
