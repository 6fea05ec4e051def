/*
 * Side-effect consumer that starts SMS retrieval while the chat is in AUTH_VIA_PHONE. For any
 * other state, it stops retrieval and cancels the SMS retriever use case. The answer itself is not
 * changed.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.interactor.ChatSmsRetrieverInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

private class SmsRetrievingFunction(private val presenter: ChatPresenter) :
    Consumer<RequestResult<ChatStateMachineAnswer>> {
    override fun accept(requestResult: RequestResult<ChatStateMachineAnswer>) {
        val result: ChatStateMachineAnswer? = requestResult.get()
        // With no answer, nothing is started or stopped.
        if (result == null) {
            Observable.just(requestResult)
            return
        }

        // A null currentState does not equal AUTH_VIA_PHONE, so it also stops retrieval.
        if (result.currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE) {
            presenter.startSmsRetrieving()
        } else {
            presenter.mSmsRetrieverController.stopSmsRetrieving()
            presenter.cancelUseCase(ChatSmsRetrieverInteractor::class.java)
        }

        Observable.just(requestResult)
    }
}
