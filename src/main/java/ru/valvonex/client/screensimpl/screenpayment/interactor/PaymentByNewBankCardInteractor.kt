/*
 * Starts a payment with a new bank card and turns each outcome into screen state for the payment
 * screen. purchase asks the billing repository to begin the payment. When the result holds a
 * purchase with a redirect page, it builds a state with a web view client and a script bridge
 * whose callbacks send the page's events to the caller's lambdas. The caller's
 * handleCheckCreditStatus lambda receives that same BillingPurchase, which is what
 * checkCreditStatus takes as input. Both methods convert an Rx stream to a Flow and report results
 * mainly through the passed lambdas.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.billing.bankcard.BankCardTemplateBridge
import ru.valvonex.billing.bankcard.BankCardTemplateWebViewClient
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState

@BasePresenterScope
class PaymentByNewBankCardInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    internal val checkCreditStatusInteractor: CheckCreditStatusInteractor,
    private val rocketInteractor: PaymentRocketInteractor,
) {

    /**
     * Each repository result maps to exactly one state. Only a success holding a purchase with a
     * non-blank redirect URL yields a filled-in state. Every other path calls handleFail and emits
     * an empty state.
     */
    fun purchase(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        showLoader: () -> Unit,
        hideLoader: () -> Unit,
        handleCheckCreditStatus: (BillingPurchase) -> Unit,
        handleTemplateError: (String?, String?) -> Unit,
        handleFail: (PurchaseOption) -> Unit,
    ): Flow<PayByNewBankCardState> = billingRepository.purchase(paymentOption)
        .map { result ->
            if (result is SuccessResult<*>) {
                // The payload is cast to a nullable BillingPurchase, so a null payload passes the
                // cast and is then treated as a failure by the check below.
                val billingPurchase = result.mT as BillingPurchase?
                val url = billingPurchase?.redirect_url
                // A blank URL, for example whitespace only, counts as missing just like null,
                // since there would be no page to load.
                if (billingPurchase != null && !url.isNullOrBlank()) {
                    return@map PayByNewBankCardState().apply {
                        // Any page load error ends the purchase through handleFail. The failing
                        // URL, error code and description are not passed on.
                        webViewClient = BankCardTemplateWebViewClient(
                            onLoadError = { failingUrl, errorCode, description ->
                                handleFail.invoke(purchaseOption)
                            }
                        )
                        // A card error or warning hides the loader and hands the page's code and
                        // text to the template error handler. A success or a repeated purchase
                        // leads to a credit status check rather than being taken as success as is.
                        bridge = BankCardTemplateBridge(
                            onCardError = { text, code ->
                                hideLoader.invoke()
                                handleTemplateError(code, text)
                            },
                            onCardWarning = { text, code ->
                                hideLoader.invoke()
                                handleTemplateError(code, text)
                            },
                            onSuccess = {
                                handleCheckCreditStatus.invoke(billingPurchase)
                            },
                            onFail = {
                                handleFail.invoke(purchaseOption)
                            },
                            onRepeatPurchase = {
                                handleCheckCreditStatus.invoke(billingPurchase)
                            },
                            onButtonClicked = {
                                showLoader.invoke()
                                rocketInteractor.handlePaymentFormClick(paymentOption)
                            },
                        )
                        // The state carries the page to open together with the client and bridge
                        // that react to it.
                        redirectUrl = url
                    }
                } else {
                    // The success result came without a purchase or without a usable redirect URL.
                    handleFail.invoke(purchaseOption)
                }
            } else {
                handleFail.invoke(purchaseOption)
            }
            // Reached only after handleFail was called. The empty state means there is no page to
            // show.
            return@map PayByNewBankCardState()
        }.asFlow()

    /**
     * Asks CheckCreditStatusInteractor about the purchase and maps each result to one handler call
     * plus an empty state. The screen's next step comes from the handlers, not from the emitted
     * value.
     */
    fun checkCreditStatus(
        handleSuccess: (BillingPurchase) -> Unit,
        billingPurchase: BillingPurchase,
        handleAttemptsExceed: (PurchaseOption) -> Unit,
        purchaseOption: PurchaseOption,
        handleFail: (PurchaseOption) -> Unit,
    ): Flow<PayByNewBankCardState> = checkCreditStatusInteractor
        .checkCreditStatus(billingPurchase)
        .map { result ->
            when (result) {
                CheckCreditStatusInteractor.CheckCreditStatusResult.SUCCESS -> {
                    handleSuccess.invoke(billingPurchase)
                }
                // Attempts exceeded has its own handler, so the caller can treat it apart from a
                // plain failure.
                CheckCreditStatusInteractor.CheckCreditStatusResult.ATTEMPTS_EXCEED -> {
                    handleAttemptsExceed.invoke(purchaseOption)
                }

                else -> {
                    // Any result other than SUCCESS and ATTEMPTS_EXCEED goes to handleFail with
                    // the purchase option.
                    handleFail.invoke(purchaseOption)
                }
            }
            return@map PayByNewBankCardState()
        }.asFlow()
}
