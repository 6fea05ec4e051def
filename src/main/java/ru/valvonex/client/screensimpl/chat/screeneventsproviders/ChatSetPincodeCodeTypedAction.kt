/*
 * Handles a typed pin code in the set-pin chat flow, branching on the presenter's current state.
 * In SET_PINCODE or SET_NEW_PINCODE the code is remembered in chatContextData and a retype event
 * is sent. In any other state the code is compared with the remembered one. A match goes to the
 * set-pin interactor, and ChatSetPincodePinSetFunction turns the interactor's result into a
 * further repository request; a mismatch becomes a PIN_IS_WRONG event. Every branch hands its
 * stream to the presenter's fire under the CodeTyped class.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CodeTyped
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State

/**
 * 1. В состоянии ввода нового пин-кода запоминаем введённый код и просим повторить его
 * 2. Иначе сверяем код с запомненным ранее: при совпадении указываем UI признак загрузки
 * и отправляем на установку {ChatSetPincodeInteractor}, при несовпадении сообщаем о неверном пин-коде
 * */
internal class ChatSetPincodeCodeTypedAction(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatSetPincodeEventsProvider,
    private val chatContextData: ChatContextData,
) {

    operator fun invoke(action: CodeTyped) = with(chatPresenter) {
        if (currentState != State.SET_PINCODE && currentState != State.SET_NEW_PINCODE) {
            // The comparison is an exact match with the code remembered earlier. Example: with
            // 1234 remembered, typing 1234 sends the set request, while typing 1235 sends
            // PIN_IS_WRONG.
            if (action.code == this@ChatSetPincodeCodeTypedAction.chatContextData.storedPincode) {
                provider.mInformerController.removeInformer(ChatPresenter.DEFAULT_INFORMER_TAG)

                with(this@ChatSetPincodeCodeTypedAction.chatContextData) {
                    val parameters =
                        ChatSetPincodeInteractor.Parameters(action.code, storedUidsToSetPinRequired)
                    val request = provider.mSetPincodeInteractor
                        .doBusinessLogic(parameters)
                        .flatMap(ChatSetPincodePinSetFunction(provider, this@ChatSetPincodeCodeTypedAction.chatContextData, action))
                    // Marks the list item at adapterPos as loading; the state passed to fire is
                    // null when mChatScreenState is null.
                    val state = chatPresenter.mChatScreenState?.setItemLoadingState(action.adapterPos)
                    fire(request, CodeTyped::class.java, state)
                }
            } else {
                val request = provider.mRepository
                    .request(Parameters(Event.PIN_IS_WRONG, payload = action.code))
                    .doOnNext(ChatSetPincodeWrongPincodeConsumer(provider))
                fire(request, CodeTyped::class.java)
            }
        } else {
            // The code is stored before the request, so that a later CodeTyped arriving outside
            // these two states has a code to compare with.
            this@ChatSetPincodeCodeTypedAction.chatContextData.storedPincode = action.code
            val request = provider.mRepository
                .request(Parameters(Event.RETYPE_PINCODE_EVENT, payload = action.code))
                .doOnNext(ChatSetPincodeRepeatPincodeConsumer(provider, chatPresenter))
            fire(request, CodeTyped::class.java)
        }
    }
}
