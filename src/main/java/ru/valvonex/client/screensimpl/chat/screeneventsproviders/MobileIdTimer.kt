package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.uikit.CountDownTimer

/**
 * Таймер, который опрашивает сервер
 * раз в 5 секунд, на получение обновленного состояния входа по Mobile ID.
 */
class MobileIdTimer(
    private val registerPhoneResult: RegisterPhoneResult,
    private val chatPresenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider
) : CountDownTimer(180_000 /* 3 минуты */, 5_000) {

    override fun onTick(millisUntilFinished: Long) {
        // Polls only for Mobile ID delivery and only while the chat is still in AUTH_VIA_PHONE. In
        // any other state a tick does nothing, and the timer just runs out its 180 s.
        if (registerPhoneResult.name == DeliveryMethod.MOBILE_ID && chatPresenter.currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE) {
            // Throws if the presenter has no context data at this point.
            val chatContextData = chatPresenter.chatContextData!!

            // Код из SMS уже введён пользователем
            val isTypedByUser = chatContextData?.isMobileIdSmsTyped == true
            // Статус попытки входа изменился на ошибку
            val isTypeFailed = chatContextData?.isMobileFailed == true
            // Не опрашиваем, пока ждём ввода кода из SMS или после ошибки
            if ((chatContextData.isMobileIdSms && !isTypedByUser) || isTypeFailed) {
                return
            }

            val interactor: ChatPhoneLoginInteractor = provider.mChatPhoneLoginInteractor
            // auth_req_id comes from the context's registerPhoneResult, which must be set here,
            // not from the constructor argument.
            val parameters: ChatPhoneLoginInteractor.Parameters = ChatPhoneLoginInteractor.Parameters(
                    chatContextData.storedEmailOrPhone, chatContextData.registerPhoneResult!!.auth_req_id, true
            )

            // Each result goes to the presenter before MobileIdTickListener maps it. At one request
            // per 5 s, three minutes gives about 36 requests.
            val fireObservable =
                    handleState(interactor.doBusinessLogic(parameters)
                            .doOnNext { result -> chatPresenter.setSuccessResultIfCan(result) },
                            MobileIdTickListener(provider)::accept)
            chatPresenter.fire(fireObservable, ChatStateMachineAnswer::class.java, null)
        }
    }

    override fun onFinish() {
        // no-op, таймер для опроса на три минуты
    }
}
