/*
 * When a successful auth answer arrives during the EnablePincode scenario and the current user has
 * no PIN yet, switches the stream to the enable-pincode interactor. Every other answer is
 * re-emitted unchanged.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class EnablePincodeFunction(private val presenter: ChatPresenter) :
    Function<RequestResult<ChatStateMachineAnswer>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(requestResult: RequestResult<ChatStateMachineAnswer>): Observable<RequestResult<ChatStateMachineAnswer>> {
        val scenario = presenter.mChatContextData!!.currentScenario
        // as? yields null for any other scenario type, which later sends the result straight
        // through.
        val enablePincodeScenario =
            scenario as? ChatContextData.ScenarioType.EnablePincode
        val chatStateMachineAnswer: ChatStateMachineAnswer? = requestResult.get()
        if (chatStateMachineAnswer == null) return Observable.just(requestResult)
        val isAuth = ChatPresenter.isAuthSuccessful(
            currentState = chatStateMachineAnswer.currentState
        )
        return if (isAuth && enablePincodeScenario != null) {
            val user = presenter.mUserController.currentUser
            // A null PIN and an empty PIN both count as no PIN. A user who already has a PIN keeps
            // the original result.
            if (user.pin.isNullOrEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (presenter.mChatEnablePincodeInteractor.doEnableBusinessLogic() as Observable<RequestResult<ChatStateMachineAnswer>>)
            } else {
                Observable.just(requestResult)
            }
        } else {
            Observable.just(requestResult)
        }
    }
}
