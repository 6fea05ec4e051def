/*
 * Continues the set-pin stream after the interactor: flatMap calls apply with the interactor's
 * result and replaces it with a state-machine repository request. Only a SuccessResult leads to
 * PIN_SET_EVENT. Any other value, including a non-success result, leads to PIN_SET_ERROR_EVENT.
 * Each request carries its matching consumer.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CodeTyped
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult

/** при успешной установке пин-кода отправляем событие установки ПИН, иначе — событие ошибки **/
internal class ChatSetPincodePinSetFunction(
    private val provider: ChatSetPincodeEventsProvider,
    private val chatContextData: ChatContextData,
    private val codeTypedAction: CodeTyped,
) : Function<Any, Observable<RequestResult<ChatStateMachineAnswer>>> {

    /**
     * The success payload pairs the postfix with whether profile data is stored, for example
     * (postfix, true) when storedProfileData is set; the error payload is the postfix alone.
     */
    override fun apply(t: Any) = when (t) {
        is SuccessResult<*> ->
            provider.mRepository.request(
                Parameters(
                    Event.PIN_SET_EVENT,
                    payload = provider.getPostfix() to (chatContextData.storedProfileData != null)
                )
            ).doOnNext(
                ChatSetPincodePinSetResultConsumer(chatContextData, provider, codeTypedAction)
            )
        else -> {
            provider.mRepository.request(
                Parameters(
                    Event.PIN_SET_ERROR_EVENT,
                    payload = provider.getPostfix()
                )
            ).doOnNext(
                ChatSetPincodePinSetErrorConsumer(chatContextData, provider)
            )
        }
    }
}
