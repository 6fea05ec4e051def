/*
 * Issues a purchase for a given payment option through BillingRepository and maps the result onto
 * the content or subscription result interactor, whose stream is returned. The branching follows
 * ChatPaymentByExistingSberPayInteractor with one difference. A server error other than
 * amount-exceeded goes to provideCheckError with both options, instead of to provideFail with the
 * server's code and message. No mutable state is kept.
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
class ChatPaymentByExistingSbpInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
    private val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
) {
    /**
     * Returns the stream from whichever provide* method the result selects. Both options are
     * forwarded only in the amount-exceeded and check-error branches.
     */
    fun payContent(purchaseOption: PurchaseOption, paymentOption: PaymentOption) = billingRepository
        .purchase(paymentOption)
        .flatMap { result ->
            when {
                result is SuccessResult<*> -> {
                    // If this unchecked cast throws, the exception becomes a stream error and is
                    // handled by onErrorResumeNext.
                    paymentContentResultInteractor.provideSuccess(result.mT as BillingPurchase)
                }
                result is ServerAnswerError<*> -> {
                    val error = result.mErrorContainer.mError
                    if (error == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR) {
                        paymentContentResultInteractor.provideAmountExceed(purchaseOption, paymentOption)
                    } else {
                        // The server's ErrorCode and message are not passed on here. The
                        // check-error outcome receives only the two options, so it cannot tell
                        // different server codes apart.
                        paymentContentResultInteractor.provideCheckError(purchaseOption, paymentOption)
                    }
                }
                else -> {
                    // A result that is neither a success nor a server error reports code -1 with
                    // no message.
                    paymentContentResultInteractor.provideFail(
                        -1,
                        null
                    )
                }
            }
        }
        .onErrorResumeNext {
            // An error from upstream or from the flatMap lambda reaches subscribers as the fail
            // outcome rather than as onError.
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
                    // A subscription success also receives purchaseOption, which the content path
                    // does not pass.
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
                        paymentSubscriptionResultInteractor.provideCheckError(purchaseOption, paymentOption)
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
