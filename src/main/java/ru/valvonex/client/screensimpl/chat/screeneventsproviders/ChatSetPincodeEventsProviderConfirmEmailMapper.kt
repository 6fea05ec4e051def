/*
 * Maps the email-confirmation result to the chat flow's next step inside an RxJava flatMap. On
 * failure it hands a CONFIRM_EMAIL_FOR_PIN request to the presenter and then fails the stream with
 * ChatConfirmEmailException. On success it returns the EDIT_PINCODE_EMAIL_EVENT request and
 * reports an analytics section impression for each item that request emits.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.exception.ChatConfirmEmailException

internal class ChatSetPincodeEventsProviderConfirmEmailMapper(
    private val provider: ChatSetPincodeEventsProvider,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter
) : Function<Any, Observable<*>> {
    override fun apply(obj: Any): Observable<*> {
        val data = obj as ConfirmEmailInteractor.ConfirmEmailModel

        if (!data.isSuccess) {
            val disposable = provider.mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.CONFIRM_EMAIL_FOR_PIN))
            chatPresenter.fire(disposable, ChatStateMachineAnswer::class.java)

            // The exception is thrown only after fire, so the CONFIRM_EMAIL_FOR_PIN request has
            // already been handed off. RxJava turns an exception thrown by a flatMap function into
            // onError, and a null error passes a null container to the exception.
            throw ChatConfirmEmailException(data.error?.mErrorContainer)
        } else {
            val params = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.EDIT_PINCODE_EMAIL_EVENT,
                payload = provider.getPostfix(chatContextData.storedPinRecoveryMethod)
            )

            return provider.mRepository.request(params).doOnNext(
                ChatSetPincodeEventsProviderSectionImpressionConsumer(provider)
            )
        }
    }
}
