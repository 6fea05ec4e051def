/*
 * Decides whether a chat payment must first pass through a quality warning. It takes the Payment
 * scenario from the chat context and requests purchase options for the chosen option's object type
 * and content id. When those options offer a quality upgrade over the chosen option, it shows the
 * warning and moves the chat state machine to the quality-warning state, emitting the machine's
 * answer.
 */
package ru.valvonex.client.screensimpl.chat.interactor.quality

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

@BasePresenterScope
class ChatMoveToQualityWarningIfNeededInteractor @Inject constructor(
        private val mPurchaseOptionsInteractor: PurchaseOptionsInteractor,
        private val mChatNavigatorInteractor: ChatNavigatorInteractor,
        private val mRepository: ChatStateMachineRepository,
        private val mRocketPaymentInteractor: RocketPaymentInteractor,
        private val mChatContextDataInteractor: ChatContextDataInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer?>, Void?> {

    override fun doBusinessLogic(aVoid: Void?): Observable<RequestResult<ChatStateMachineAnswer?>?> {
        // A null current scenario ends here with an empty stream, so no purchase options are
        // requested.
        val payment =
                (mChatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.Payment?)
                        ?: return Observable.empty()
        return mPurchaseOptionsInteractor.doBusinessLogic(PurchaseOptionsInteractor.Parameters(
                payment.purchaseOption.object_type,
                payment.purchaseOption.contentId,
                true,
                true
        ))
                .flatMap { purchaseOptions ->
                    if (purchaseOptions.hasQualityUpgrade(payment.purchaseOption)) {
                        // The navigator's return value is dropped. It is called only for its
                        // effect, before the state machine moves, and only the repository's answer
                        // reaches the caller.
                        mChatNavigatorInteractor.showQualityWarning(payment)
                        mRepository.moveToQualityWarning(payment)
                    } else {
                        // With no upgrade, the stream completes without an answer.
                        Observable.empty()
                    }
                }
    }

}
