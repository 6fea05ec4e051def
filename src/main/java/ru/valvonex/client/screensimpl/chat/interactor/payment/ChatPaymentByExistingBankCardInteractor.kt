/*
 * Runs a purchase with a saved bank card, either for content or for a subscription, and turns the
 * billing server's answer into the stream that the matching result interactor provides. Both
 * methods take the same path. They request the purchase from the billing repository and branch on
 * the result type. A success without a redirect URL is settled by purchase status. A success with
 * a redirect URL fetches a bank card template and passes it to a redirect function. A server error
 * is mapped to an amount-exceed result or a coded failure. Anything else fails with code -1.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import javax.inject.Inject
import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status

/**
 * Dependencies arrive through constructor injection. The repository and both result interactors
 * are internal rather than private, and the whole instance is handed as `this` to the redirect
 * functions.
 */
class ChatPaymentByExistingBankCardInteractor @Inject constructor(
    private val bankCardTemplateProvider: BankCardTemplateProvider,
    private val billingRepository: BillingRepository,
    private val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    private val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    private val checkCreditStatusInteractor: CheckCreditStatusInteractor,
    internal val repository: ChatStateMachineRepository,
    internal val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
    internal val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor
) {

    /**
     * Only paymentOption goes to the purchase request; purchaseOption is used for the
     * amount-exceed and redirect branches. Because of the trailing onErrorResumeNext, an error
     * raised anywhere in the chain, including the credit check or template request, becomes
     * provideFail(-1, null) instead of an error signal.
     */
    fun payContent(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption
    ) = billingRepository.purchase(paymentOption)
        .flatMap { purchaseRequestResult ->
            when (purchaseRequestResult) {
                is SuccessResult<*> -> {
                    // The payload is cast to a nullable purchase. If it is null, the redirect URL
                    // is null too, the status is null, and the status `when` falls to its else
                    // branch, giving a failure.
                    val purchase = purchaseRequestResult.mT as BillingPurchase?
                    val redirectUrl = purchase?.redirect_url
                    // isNullOrBlank treats a missing URL and one holding only whitespace, such as
                    // "  ", the same, so both go to the status check.
                    if (redirectUrl.isNullOrBlank()) {
                        when (purchase?.status) {
                            // A NEW purchase is settled by a credit status check; only
                            // CheckCreditStatusResult.SUCCESS counts as success, and every other
                            // result fails with -1.
                            Status.NEW -> checkCreditStatusInteractor.checkCreditStatus(purchase)!!
                                .flatMap {
                                    when (it) {
                                        CheckCreditStatusResult.SUCCESS -> paymentContentResultInteractor.provideSuccess(purchase)
                                        else -> paymentContentResultInteractor.provideFail(-1, null)
                                    }
                                }

                            // OK needs no further check and succeeds straight away.
                            Status.OK -> paymentContentResultInteractor.provideSuccess(purchase)
                            else -> paymentContentResultInteractor.provideFail(-1, null)
                        }
                    } else {
                        // The template is requested with the redirect URL and an empty second
                        // argument. Its result is then flat-mapped through
                        // PayContentRedirectFunction, built from this interactor, the purchase and
                        // both options.
                        bankCardTemplateProvider.provideBankCardTemplate(redirectUrl, "")
                            .flatMap(PayContentRedirectFunction(this, purchase, purchaseOption, paymentOption))
                    }
                }

                is ServerAnswerError<*> -> {
                    val errorContainer = purchaseRequestResult.mErrorContainer
                    when (errorContainer.mError) {
                        // This error alone gets a dedicated result, which carries both options.
                        RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR -> {
                            paymentContentResultInteractor.provideAmountExceed(purchaseOption, paymentOption)
                        }

                        else -> {
                            // Other server errors forward the error's ErrorCode and the message of
                            // the server error object.
                            paymentContentResultInteractor.provideFail(
                                errorContainer.mError.ErrorCode,
                                purchaseRequestResult.mErrorContainer.mErrorObject.message
                            )
                        }
                    }
                }

                else -> {
                    // Covers any RequestResult that is neither a success nor a server error.
                    paymentContentResultInteractor.provideFail(-1, null)
                }
            }
        }
        .onErrorResumeNext { paymentContentResultInteractor.provideFail(-1, null) }

    /**
     * Mirrors payContent step for step but reports through the subscription result interactor,
     * whose success also receives purchaseOption.
     */
    fun paySubscription(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption
    ) = billingRepository.purchase(paymentOption)
        .flatMap { purchaseRequestResult ->
            when (purchaseRequestResult) {
                is SuccessResult<*> -> {
                    val purchase = purchaseRequestResult.mT as BillingPurchase?
                    val redirectUrl = purchase?.redirect_url
                    if (redirectUrl.isNullOrBlank()) {
                        when (purchase?.status) {
                            // Same NEW handling as for content; only SUCCESS yields a subscription
                            // success.
                            Status.NEW -> checkCreditStatusInteractor.checkCreditStatus(purchase)!!
                                .flatMap {
                                    when (it) {
                                        CheckCreditStatusResult.SUCCESS -> paymentSubscriptionResultInteractor.provideSuccess(purchase, purchaseOption)
                                        else -> paymentSubscriptionResultInteractor.provideFail(-1, null)
                                    }
                                }

                            Status.OK -> paymentSubscriptionResultInteractor.provideSuccess(purchase, purchaseOption)
                            else -> paymentSubscriptionResultInteractor.provideFail(-1, null)
                        }
                    } else {
                        // The redirect case goes through PaySubscriptionRedirectFunction, built
                        // with the same four arguments as the content variant.
                        bankCardTemplateProvider.provideBankCardTemplate(redirectUrl, "")
                            .flatMap(PaySubscriptionRedirectFunction(this, purchase, purchaseOption, paymentOption))
                    }
                }

                is ServerAnswerError<*> -> {
                    val errorContainer = purchaseRequestResult.mErrorContainer
                    when (errorContainer.mError) {
                        // The amount-exceed error is checked before the generic coded failure.
                        RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR -> {
                            paymentSubscriptionResultInteractor.provideAmountExceed(purchaseOption, paymentOption)
                        }

                        else -> {
                            paymentSubscriptionResultInteractor.provideFail(
                                errorContainer.mError.ErrorCode,
                                purchaseRequestResult.mErrorContainer.mErrorObject.message
                            )
                        }
                    }
                }

                else -> {
                    // Unrecognised result types fail with -1 and no message, as do errors caught
                    // by the trailing onErrorResumeNext.
                    paymentSubscriptionResultInteractor.provideFail(-1, null)
                }
            }
        }
        .onErrorResumeNext { paymentSubscriptionResultInteractor.provideFail(-1, null) }
}
