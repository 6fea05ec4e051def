/*
 * Starts the code-login flow from a code string and returns the answers of ChatCodeLoginInteractor
 * unchanged.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

class ChatCodeLoginSetupInteractor @Inject constructor(
    private val mChatCodeLoginInteractor: ChatCodeLoginInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, String> {

    override fun doBusinessLogic(code: String): Observable<RequestResult<ChatStateMachineAnswer>> = mChatCodeLoginInteractor.doBusinessLogic(
        ChatCodeLoginInteractor.Parameters(
            actionType = if (code.isNotEmpty()) {
                ChatCodeLoginInteractor.ActionType.STORE_CODE
            } else {
                ChatCodeLoginInteractor.ActionType.TYPE_CODE
            },
            code = code
        )
    )
}
