/*
 * Decides whether the chat's content payment scenario can go on to purchase. It reads the current
 * PaymentContent scenario from the chat context, loads product options from billing and passes
 * them to the collision check. If the content was bought or nothing can be bought, an
 * already-bought error is reported and the stream completes empty. Otherwise the chosen purchase
 * option is saved on the scenario, an impression is signalled and payment setup continues with
 * that option.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.interactor.collisions.PaymentContentCollisionsInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor
import ru.valvonex.constants.PaymentCollisionTypes
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.utils.Assert

class ChatMoveToPaymentContentInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val chatPaymentContentResultInteractor: ChatPaymentContentResultInteractor,
    val chatSetupPaymentContentInteractor: ChatSetupPaymentContentInteractor,
    val contentCollisionsInteractor: PaymentContentCollisionsInteractor,
    val rocketChatInteractor: RocketChatInteractor,
) {
    
    fun doBusinessLogic(): Observable<Any> {
        // The cast throws ClassCastException unless the current scenario is PaymentContent, so
        // call this only while that scenario is active.
        val content = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        return billingRepository.getAnyContentProductOptions(content.objectType, content.contentId, true)
            .flatMap { options ->
                val collisionResult = contentCollisionsInteractor.doBusinessLogic(
                    options, content.contentId, content.objectType,
                    content.ownershipType, content.quality
                )
                when (collisionResult.type) {
                    // Both outcomes show the user the same already-bought error.
                    PaymentCollisionTypes.WAS_BOUGHT, PaymentCollisionTypes.NOTHING_TO_BUY -> {
                        chatPaymentContentResultInteractor.doBusinessLogic(
                            ErrorResultType.CONTENT,
                            PaymentErrorInfo(PaymentErrorInfo.Type.ALREADY_BOUGHT)
                        )
                        // The error is reported as a side effect, so the stream completes without
                        // emitting.
                        Observable.empty()
                    }
                    else -> {
                        collisionResult.purchaseOption?.let {
                            // The option is saved on the shared scenario object before the
                            // impression is signalled and setup runs.
                            content.purchaseOption = it
                            rocketChatInteractor.notifyDataLoadedForImpression()
                            chatSetupPaymentContentInteractor.doBusinessLogic(it)
                        } ?: run {
                            Assert.fail("Purchase option can't be null without any collision!")
                            Observable.empty()
                        }
                    }
                }
            }
    }
}
