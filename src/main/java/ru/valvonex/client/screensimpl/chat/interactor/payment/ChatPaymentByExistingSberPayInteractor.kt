/*
 * Issues a purchase for a given payment option through BillingRepository and turns the result into
 * the stream returned by either the content or the subscription result interactor. Both methods
 * branch the same way: success, an amount-exceeded server error, any other server error, any other
 * result type, and an error from the stream itself. The class keeps no mutable state, and each
 * call builds its own chain.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

@StabilityInferred(parameters = 0)
class ChatPaymentByExistingSberPayInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
    private val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
) {
    /**
     * The caller receives the stream returned by the chosen provide* method, not the raw purchase
     * result. purchaseOption is read only in the amount-exceeded branch.
     */
    fun payContent(purchaseOption: PurchaseOption, paymentOption: PaymentOption) = billingRepository
        .purchase(paymentOption)
        .flatMap { result ->
            when {
                result is SuccessResult<*> -> {
                    // This cast of mT is unchecked. If it throws inside flatMap, the exception
                    // becomes a stream error and is handled by onErrorResumeNext below.
                    paymentContentResultInteractor.provideSuccess(result.mT as BillingPurchase)
                }
                result is ServerAnswerError<*> -> {
                    val error = result.mErrorContainer.mError
                    // Only this error code gets its own path, which receives both options. Any
                    // other server error is reported with its ErrorCode and the server's message.
                    if (error == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR) {
                        paymentContentResultInteractor.provideAmountExceed(purchaseOption, paymentOption)
                    } else {
                        paymentContentResultInteractor.provideFail(
                            error.ErrorCode,
                            result.mErrorContainer.mErrorObject.message
                        )
                    }
                }
                else -> {
                    // Any result type other than the two above reports code -1 with no message,
                    // the same values as the stream-error fallback.
                    paymentContentResultInteractor.provideFail(
                        -1,
                        null
                    )
                }
            }
        }
        .onErrorResumeNext {
            // Catches an error from the purchase stream or from the flatMap lambda, so the
            // subscriber gets the fail outcome instead of onError.
            paymentContentResultInteractor.provideFail(
                -1,
                null
            )
        }

    fun paySubscription(purchaseOption: PurchaseOption, paymentOption: PaymentOption) = billingRepository
        .purchase(paymentOption)
        .flatMap { result ->
            when {
                result is SuccessResult<*> -> {
                    // Unlike payContent, a subscription success also receives purchaseOption, so
                    // purchaseOption is used in two branches here.
                    paymentSubscriptionResultInteractor.provideSuccess(
                        result.mT as BillingPurchase,
                        purchaseOption
                    )
                }
                result is ServerAnswerError<*> -> {
                    val error = result.mErrorContainer.mError
                    if (error == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR) {
                        paymentSubscriptionResultInteractor.provideAmountExceed(purchaseOption, paymentOption)
                    } else {
                        paymentSubscriptionResultInteractor.provideFail(
                            error.ErrorCode,
                            result.mErrorContainer.mErrorObject.message
                        )
                    }
                }
                else -> {
                    paymentSubscriptionResultInteractor.provideFail(
                        -1,
                        null
                    )
                }
            }
        }
        .onErrorResumeNext {
            paymentSubscriptionResultInteractor.provideFail(
                -1,
                null
            )
        }
}
