/*
 * Runs a SberPay purchase and turns the billing result into a cold Flow of QR screen states. It
 * also reports the outcome through exactly one caller-supplied callback per resolved path. A
 * failed result, or a success without a purchase or redirect URL, calls handleFail and emits a
 * single empty state. Otherwise a state with the QR title, text and redirect URL comes first.
 * After that, each credit status from CheckCreditStatusInteractor picks one of four callbacks and
 * emits an empty state. Nothing runs until the Flow is collected.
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
import ru.valvonex.models.screen.state.payment.PayByNewSberPayState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PaymentByNewSberPayInteractor @Inject constructor(
    private val strings: StringResourceWrapper,
    private val billingRepository: BillingRepository,
    internal val checkCreditStatusInteractor: CheckCreditStatusInteractor,
) {

    /**
     * The callbacks are side effects fired inside the stream, while the emitted states only drive
     * what the QR area shows. handleSuccess gets the BillingPurchase; every other callback gets
     * back the caller's purchaseOption.
     */
    fun purchase(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        handleSuccess: (BillingPurchase) -> Unit,
        handleTrialAlreadyExists: (PurchaseOption) -> Unit,
        handleAttemptsExceed: (PurchaseOption) -> Unit,
        handleFail: (PurchaseOption) -> Unit,
    ): Flow<PayByNewSberPayState> = with(FlowUtils) {
        billingRepository.purchase(paymentOption)
            .flatMap { billingPurchaseResult ->
                when {
                    billingPurchaseResult is SuccessResult<*> -> {
                        // The payload is taken from mT and may be null, which the next check
                        // treats as a failure.
                        val billingPurchase: BillingPurchase? = billingPurchaseResult.mT as BillingPurchase?
                        val url: String? = billingPurchase?.redirect_url
                        // A blank URL counts as failure because the QR code is built from it. For
                        // example, a redirect_url of " " calls handleFail and never starts the
                        // credit status check.
                        if (billingPurchase == null || url.isNullOrBlank()) {
                            handleFail.invoke(purchaseOption)

                            Observable.just(PayByNewSberPayState())
                        } else {
                            // startWith puts the QR state ahead of any status emission, so the
                            // code is shown while checkCreditStatus is still pending. Each status
                            // emitted after that fires its callback again.
                            checkCreditStatusInteractor.checkCreditStatus(billingPurchase)
                                .map { checkCreditStatus ->
                                    when (checkCreditStatus) {
                                        CheckCreditStatusInteractor.CheckCreditStatusResult.SUCCESS -> {
                                            handleSuccess.invoke(billingPurchase)
                                        }

                                        // Only this interactor routes TRIAL_ALREADY_EXISTS to a
                                        // dedicated callback.
                                        CheckCreditStatusInteractor.CheckCreditStatusResult.TRIAL_ALREADY_EXISTS -> {
                                            handleTrialAlreadyExists.invoke(purchaseOption)
                                        }

                                        CheckCreditStatusInteractor.CheckCreditStatusResult.ATTEMPTS_EXCEED -> {
                                            handleAttemptsExceed.invoke(purchaseOption)
                                        }

                                        CheckCreditStatusInteractor.CheckCreditStatusResult.FAIL -> {
                                            handleFail.invoke(purchaseOption)
                                        }
                                    }
                                    // QR is hidden once the credit status is resolved
                                    PayByNewSberPayState()
                                }.startWith(Observable.just(PayByNewSberPayState().apply {
                                    qrTitle = strings.getString(R.string.body_sberpay_qr_title)
                                    qrDescription = strings.getString(R.string.body_sberpay_qr_text)
                                    qrCodeUrl = url
                                }))
                        }
                    }

                    else -> {
                        // Any result that is not a SuccessResult ends the same way as a missing
                        // purchase or URL: handleFail plus one empty state.
                        handleFail.invoke(purchaseOption)

                        Observable.just(PayByNewSberPayState())
                    }
                }
            }.asFlow()
    }
}
