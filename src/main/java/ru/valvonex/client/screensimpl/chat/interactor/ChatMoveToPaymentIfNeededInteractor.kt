/*
 * Decides how a chat payment scenario proceeds to payment. Both the purchase option and the
 * subscription model come from the current scenario. Without a purchase option, payment setup
 * starts at once. Otherwise the payment collisions check runs first and either starts the same
 * setup or turns its error into a chat answer.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.interactor.billing.PaymentCollisionsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RequestRetrier.MapiError
import ru.valvonex.mapi.result.RequestResult

@BasePresenterScope
class ChatMoveToPaymentIfNeededInteractor @Inject constructor(
    val mChatSetupPaymentInteractor: ChatSetupPaymentInteractor,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mPaymentCollisionsInteractor: PaymentCollisionsInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer>, Void?> {

    /**
     * Requires the current scenario to be a Payment scenario; any other type makes this cast throw
     * ClassCastException.
     */
    val paymentScenario: ChatContextData.ScenarioType.Payment
        get() = mChatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.Payment

    override fun doBusinessLogic(void: Void?): Observable<RequestResult<ChatStateMachineAnswer>> {
        val purchaseOption = paymentScenario.purchaseOption
        val subscriptionModel = paymentScenario.subscriptionModel

        if (purchaseOption == null) {
            // The subscription id, or null if there is no subscription model, is used as the
            // purchase option id for setup.
            return mChatSetupPaymentInteractor.doBusinessLogic(
                ChatSetupPaymentInteractor.Params(
                    source = null,
                    purchaseOptionId = subscriptionModel?.subscriptionId,
                    isRocketSubscription = false
                )
            )
        }

        return mPaymentCollisionsInteractor.doBusinessLogic(purchaseOption, subscriptionModel, mChatContextDataInteractor.chatContextData.from)
            .flatMap { paymentCollisionVs ->
                if (paymentCollisionVs.isGoToPayment) {
                    mChatSetupPaymentInteractor.doBusinessLogic(
                        ChatSetupPaymentInteractor.Params(
                            source = null,
                            purchaseOptionId = subscriptionModel?.subscriptionId,
                            createdContextScenario = null,
                            isMKVer = false,
                            isRocketSubscription = false,
                            kpOfferInfo = null
                        )
                    )
                } else {
                    // When collisions block payment, the collision error is wrapped in a failed
                    // RequestResult and converted to an observable by the repository helper, so
                    // subscribers get an error answer instead of a setup result.
                    val emptyChatStateMachineAnswer: RequestResult<ChatStateMachineAnswer> =
                        RequestResult(MapiError.from(paymentCollisionVs.error))
                    ChatStateMachineRepository.requestResultToObservable(emptyChatStateMachineAnswer)
                }
            }
    }
}
