/*
 * On a successful auth answer in the SetPincode scenario, replaces the stream with
 * mChatSetupFsmInteractor's business logic, run with null parameters. Other answers pass through
 * unchanged.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

private class SetPincodeFunction(private val presenter: ChatPresenter) :
    Function<RequestResult<ChatStateMachineAnswer>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(requestResult: RequestResult<ChatStateMachineAnswer>): Observable<RequestResult<ChatStateMachineAnswer>> {
        val result: ChatStateMachineAnswer = requestResult.get() ?: return Observable.just(requestResult)
        // A missing answer or a missing state returns the original result before auth is checked.
        val currentState = result.currentState ?: return Observable.just(requestResult)
        val isAuth = ChatPresenter.isAuthSuccessful(currentState)
        return if (isAuth) {
            val isSetPincodeScenario =
                presenter.mChatContextData!!.currentScenario is ChatContextData.ScenarioType.SetPincode
            // The scenario is checked only after auth succeeds, so mChatContextData is not read
            // for failed answers.
            if (isSetPincodeScenario) {
                presenter.mChatSetupFsmInteractor.doBusinessLogic(null)
            } else {
                Observable.just(requestResult)
            }
        } else {
            Observable.just(requestResult)
        }
    }
}
