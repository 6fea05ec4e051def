/*
 * Turns an SMS code read by the SMS retriever controller into a phone login attempt, with the
 * stored email or phone from the chat context data. Downstream work runs on the io scheduler, and
 * an empty code yields no emission, so the login interactor's result is the only output.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.SmsRetrieverController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

class ChatSmsRetrieverInteractor @Inject constructor(
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    private val mChatPhoneLoginInteractor: ChatPhoneLoginInteractor,
    repository: ChatStateMachineRepository,
    private val mSmsRetrieverController: SmsRetrieverController
) : Interactor<RequestResult<ChatStateMachineAnswer>, Void?> {

    /**
     * Inside with, storedEmailOrPhone is read from the chat context data at the moment each code
     * arrives.
     */
    override fun doBusinessLogic(param: Void?) = with(mChatContextDataInteractor.chatContextData) {
        mSmsRetrieverController.readSmsCode()
            .observeOn(Schedulers.io())
            .flatMap {
                if (it.isNotEmpty()) {
                    mChatPhoneLoginInteractor.doBusinessLogic(
                        ChatPhoneLoginInteractor.Parameters(
                            this.storedEmailOrPhone,
                            it
                        )
                    )
                } else {
                    // An empty code completes this inner stream without a login request, so the
                    // subscriber gets no result for it.
                    Observable.empty()
                }
            }
    }
}
