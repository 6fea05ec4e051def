/*
 * NextMethodTimer counts down and, when the time runs out, asks the chat state machine repository
 * to move the user to another login method. It then passes the resulting request to the presenter
 * as a SwitchToSmsEvent. When email metadata was given, it checks the additional email metadata
 * stored in the presenter's context data. Otherwise it checks the phone registration result. The
 * current state is read only at finish, so if the chat has moved on, the phone branch sends
 * nothing.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.uikit.CountDownTimer

class NextMethodTimer(
    private val emailAuthMetadata: EmailAuthMetadata?,
    private val chatPresenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val registerPhoneResult: RegisterPhoneResult?,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    /**
     * Both branches read chatPresenter.chatContextData with !!, so the context data must be set by
     * the time the timer finishes.
     */
    override fun onFinish() {
        if (emailAuthMetadata != null) {
            val storedAdditionalEmailMetadata = chatPresenter.chatContextData!!.storedAdditionalEmailMetadata

            // Переключение на SMS
            if (!storedAdditionalEmailMetadata?.name.isNullOrEmpty()) {
                val chatEventInteractor: ChatEventInteractor = provider.mChatEventInteractor
                // In EMAIL_OTP, the repository gets an EMAIL_OTP event carrying the stored email
                // or phone. From any other state it gets ADD_ANOTHER_METHOD with no payload.
                val request = if (chatPresenter.currentState == ChatStateMachineRepository.State.EMAIL_OTP) {
                    chatEventInteractor.mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.EMAIL_OTP, payload = ChatContextData.Data.AuthByPhone(chatPresenter.chatContextData!!.storedEmailOrPhone, true)))
                } else {
                    chatEventInteractor.mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.ADD_ANOTHER_METHOD))
                }
                chatPresenter.fire(request, ChatEvents.SwitchToSmsEvent::class.java, null)
            }
        } else {
            // In this branch registerPhoneResult must be non-null. A null or empty
            // additional_methods list, or any state other than AUTH_VIA_PHONE, means nothing is
            // sent.
            if (registerPhoneResult!!.additional_methods != null && registerPhoneResult.additional_methods.isNotEmpty() && chatPresenter.currentState === ChatStateMachineRepository.State.AUTH_VIA_PHONE) {
                //переключаемся на смс
                val chatEventInteractor: ChatEventInteractor = provider.mChatEventInteractor
                val request = chatEventInteractor.mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.AUTH_VIA_PHONE, payload = ChatContextData.Data.AuthByPhone(chatPresenter.chatContextData!!.storedEmailOrPhone, true)))
                chatPresenter.fire(request, ChatEvents.SwitchToSmsEvent::class.java, null)
            }
        }
    }

    /**
     * Ticks come every 1000 ms, but only onFinish does any work.
     */
    override fun onTick(millisUntilFinished: Long) {}
}
