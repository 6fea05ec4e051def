/*
 * Runs an SBP purchase and maps the billing result to a cold Flow of QR screen states. The caller
 * learns the outcome through callbacks. A failed result, or a success missing the purchase or its
 * redirect URL, calls handleFail and emits one empty state. Otherwise the SBP QR state with the
 * redirect URL is emitted first, and every credit status after it fires a callback and emits an
 * empty state. Only SUCCESS and ATTEMPTS_EXCEED have their own callbacks here.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.PayByNewSbpState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PaymentByNewSbpInteractor @Inject constructor(
    private val strings: StringResourceWrapper,
    private val billingRepository: BillingRepository,
    internal val checkCreditStatusInteractor: CheckCreditStatusInteractor,
) {

    /**
     * There is no trial callback, so the caller cannot tell an existing trial apart from a plain
     * failure. Both arrive at handleFail with the caller's purchaseOption.
     */
    fun purchase(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        handleSuccess: (BillingPurchase) -> Unit,
        handleAttemptsExceed: (PurchaseOption) -> Unit,
        handleFail: (PurchaseOption) -> Unit,
    ): Flow<PayByNewSbpState> = with(FlowUtils) {
        billingRepository.purchase(paymentOption)
            .flatMap { billingPurchaseResult ->
                when {
                    billingPurchaseResult is SuccessResult<*> -> {
                        val billingPurchase: BillingPurchase? = billingPurchaseResult.mT as BillingPurchase?
                        val url: String? = billingPurchase?.redirect_url
                        // A null purchase or a null or blank URL leaves nothing to encode as a QR
                        // code, so the credit status check is skipped.
                        if (billingPurchase == null || url.isNullOrBlank()) {
                            handleFail.invoke(purchaseOption)

                            Observable.just(PayByNewSbpState())
                        } else {
                            // The QR state from startWith is emitted before this check produces
                            // anything. Each status it emits afterwards replaces that state with
                            // an empty one.
                            checkCreditStatusInteractor.checkCreditStatus(billingPurchase)
                                .map { checkCreditStatus ->
                                    when (checkCreditStatus) {
                                        CheckCreditStatusInteractor.CheckCreditStatusResult.SUCCESS -> {
                                            handleSuccess.invoke(billingPurchase)
                                        }

                                        // Every status other than SUCCESS and ATTEMPTS_EXCEED,
                                        // including FAIL and TRIAL_ALREADY_EXISTS, falls to the
                                        // else branch and calls handleFail.
                                        CheckCreditStatusInteractor.CheckCreditStatusResult.ATTEMPTS_EXCEED -> {
                                            handleAttemptsExceed.invoke(purchaseOption)
                                        }

                                        else -> handleFail.invoke(purchaseOption)
                                    }
                                    // QR is hidden once the credit status is resolved
                                    PayByNewSbpState()
                                }.startWith(Observable.just(PayByNewSbpState().apply {
                                    qrTitle = strings.getString(R.string.body_sbp_qr_title)
                                    qrDescription = strings.getString(R.string.body_sbp_qr_text)
                                    qrCodeUrl = url
                                }))
                        }
                    }

                    else -> {
                        // Non-success results from the repository are reported as a failure, and
                        // the screen gets an empty state.
                        handleFail.invoke(purchaseOption)

                        Observable.just(PayByNewSbpState())
                    }
                }
            }.asFlow()
    }
}
