/*
 * Turns the Boolean result of a pincode send into the next chat step. True leads to an
 * EDIT_PINCODE_EVENT request. False fires a PIN_FORGOT request at once and then raises an error.
 * It serves as the flatMap function in SendPincodeHandler.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.exception.ChatPincodeException

class SendPincodeResultMapper(private val eventsProvider: ChatSetPincodeEventsProvider,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter
) : Function<Boolean, Observable<*>> {

    @Throws(Throwable::class)
    override fun apply(t: Boolean): Observable<*> {
        return if (t) {
            // The payload is the provider's postfix for the stored recovery method. A success
            // Rocket impression is logged for each result this request emits.
            eventsProvider.mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT, payload = eventsProvider.getPostfix(chatContextData.storedPinRecoveryMethod)))
                .doOnNext(SendPincodeSuccessConsumer(eventsProvider))
        } else {
            // отправка не удалась: переходим к сценарию "забыл пин-код" и отдаём ошибку
            chatPresenter.fire(
                eventsProvider.mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.PIN_FORGOT)),
                ChatStateMachineAnswer::class.java, null
            )
            // Thrown only after PIN_FORGOT has been handed to the presenter. In RxJava, a throw
            // inside the flatMap function ends the combined stream with this error.
            throw ChatPincodeException(
                2131952249,
                2131952248
            )
        }

    }

}
