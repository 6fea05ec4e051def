/*
 * Coordinates switching a chat payment method to a bank card, either an existing card or a new
 * one. Both paths start with billingRepository.purchase and turn its RequestResult into an
 * Observable of outcomes from the result interactor: success, fail or amount exceed. The
 * existing-card path decides everything inline. The new-card path hands results to
 * ChangeToNewRedirectMapper and errors to ChangeToNewErrorMapper, which read this class's public
 * properties. Stream errors on either path are replaced by the fail outcome.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status
import ru.valvonex.tools.StringResourceWrapper

/**
 * The mapper and action classes in this package read these properties directly, so they must stay
 * visible to them.
 */
class ChatChangePaymentMethodToBankCardInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val bankCardTemplateProvider: BankCardTemplateProvider,
    val repository: ChatStateMachineRepository,
    val changePaymentMethodResultInteractor: ChatChangePaymentMethodResultInteractor,
    val checkCreditStatusInteractor: CheckCreditStatusInteractor,
    val rocketInteractor: RocketChangePaymentMethodInteractor,
    val strings: StringResourceWrapper,
    val contextDataInteractor: ChatContextDataInteractor,
) {

    /**
     * Each redirect leads to the card template and then a recursive call with the same arguments,
     * so the purchase is repeated until a response comes back without a redirect.
     */
    fun changeToExisting(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption
    ): Observable<*> = billingRepository.purchase(paymentOption)
        .flatMap(object : Function<RequestResult<*>, ObservableSource<*>> {

            // Example: a SuccessResult with status OK and no redirect gives provideSuccess, while
            // a ServerAnswerError with PROFIT_AMOUNT_EXCEED_ERROR gives provideAmountExceed.
            override fun apply(requestResult: RequestResult<*>): ObservableSource<*> = if (requestResult is SuccessResult<*>) {
                val billingPurchase = requestResult.mT as BillingPurchase?
                val redirectUrl = billingPurchase?.redirect_url
                // The redirect check runs before the status check, so a purchase carrying both a
                // redirect and status OK still goes through the template.
                if (redirectUrl?.isNotBlank() == true) {
                    // An empty second argument is always passed here, unlike the new-card path,
                    // which passes a string resource for non-renewals.
                    bankCardTemplateProvider.provideBankCardTemplate(redirectUrl, "")
                        .flatMap(object : Function<BankCardTemplateProviderResult, ObservableSource<*>> {
                            // After the card template step the purchase is requested again
                            override fun apply(t: BankCardTemplateProviderResult): ObservableSource<*> =
                                changeToExisting(purchaseOption, paymentOption)
                        })
                } else when (billingPurchase?.status) {
                    // For status NEW only CheckCreditStatusResult.SUCCESS maps to success; if
                    // checkCreditStatus returns null, the !! throws inside flatMap and
                    // onErrorResumeNext turns that into fail.
                    Status.NEW -> checkCreditStatusInteractor.checkCreditStatus(billingPurchase)!!
                        .flatMap {
                            when (it) {
                                CheckCreditStatusResult.SUCCESS -> changePaymentMethodResultInteractor.provideSuccess()
                                else -> changePaymentMethodResultInteractor.provideFail()
                            }
                        }

                    // A null purchase or status, and any status other than NEW or OK, ends in
                    // fail.
                    Status.OK -> changePaymentMethodResultInteractor.provideSuccess()
                    else -> changePaymentMethodResultInteractor.provideFail()
                }
            } else if (requestResult is ServerAnswerError<*> && requestResult.mErrorContainer.mError == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR) {
                // Only this one server error code maps to amount exceed; other ServerAnswerError
                // codes and other non-success results fall through to fail.
                changePaymentMethodResultInteractor.provideAmountExceed(
                    purchaseOption,
                    paymentOption
                )
            } else changePaymentMethodResultInteractor.provideFail()

        }).onErrorResumeNext {
            // Catches errors from the purchase call and from everything chained inside flatMap,
            // including the recursive calls, and replaces them with the fail outcome.
            changePaymentMethodResultInteractor.provideFail()
        }

    /**
     * Buys with a new card: the purchase's redirect opens the card template, whose prepared form
     * moves the chat to the new bank card step. Anything else, errors included, ends as a fail.
     */
    @Suppress("UNCHECKED_CAST")
    fun changeToNew(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption
    ): Observable<Any> = billingRepository.purchase(paymentOption)
        .flatMap<Any>(
            ChangeToNewRedirectMapper(this, contextDataInteractor.chatContextData.currentScenario, purchaseOption, paymentOption)
                as Function<RequestResult<*>, ObservableSource<Any>>
        )
        .onErrorResumeNext(ChangeToNewErrorMapper(this) as Function<Throwable, ObservableSource<Any>>)
}
