/*
 * Activates a certificate code through BillingRepository and reports the outcome through the
 * caller's callbacks: amount exceeded, payment method required, error or success. Server errors
 * are sorted by the top-level MAPI error together with the detail code in its error object. A
 * success first refreshes SubscriptionController, then looks up the granted subscription and may
 * mark the device as having had a trial. The returned Observable only carries empty ScreenState
 * values, and the callbacks run inside it, so nothing happens until it is subscribed.
 * stateForReplacement is copied into the data for every callback except the error one.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.FraudTrialInteractor
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.response.DetailError
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.modelrepository.rx.BillingRepository

class CertificateActivationInteractor @Inject constructor(
    @JvmField val subscriptionController: SubscriptionController,
    @JvmField val billingRepository: BillingRepository,
    @JvmField val fraudTrialInteractor: FraudTrialInteractor
) {

    /**
     * For each repository result at most one branch runs. A ServerAnswerError calls one of three
     * handlers at once, a SuccessResult calls handleSuccess once per item that refresh emits, and
     * any other result calls nothing.
     */
    fun activate(
        certificateActivationType: CertificateActivationType,
        certificate: String,
        stateForReplacement: CertificateActivationResultState? = null,
        handleSuccess: (certificateActivationResultInitData: CertificateActivationResultInitData) -> Unit,
        handleAmountExceed: (amountExceedNewInitData: AmountExceedNewInitData) -> Unit,
        handlePaymentMethodRequired: (choosePaymentMethodInitData: ChoosePaymentMethodInitData) -> Unit,
        handleError: (certificateActivationResultInitData: CertificateActivationResultInitData) -> Unit,
    ) : Observable<ScreenState> {
        return billingRepository.activateCertificateForCustomErrorHandling(certificate)
            .flatMap { result: RequestResult<IviCertificate> ->
                val backgroundScreenState: CertificateActivationResultState? = stateForReplacement
                if (result is ServerAnswerError) {
                    val mapiError = result.mErrorContainer

                    val isAmountExceedError = mapiError.mError === RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR

                    val isBankCardNeeded = mapiError.mError === RequestRetrier.MapiError.OPERATION_REQUIRES_BANK_CARD

                    // The error object and its detail may both be absent; the code is then null
                    // and the account title falls back below.
                    val errorObject: ErrorObject? = mapiError.mErrorObject
                    val errorObjectCode: Int? = errorObject?.detailError?.code
                    val detailError: DetailError? = errorObject?.detailError
                    // Without an account title, the placeholder is masked instead. For example,
                    // the title "Visa 4321" gives the number "•4321", and a title shorter than
                    // four characters is kept whole.
                    val errorObjectPsAccountTitle: String = detailError?.psAccountTitle ?: "XXXX"
                    val isErrorObjectCodeAmountExceedError = errorObjectCode == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR.ErrorCode
                    // && binds tighter than ||, so a bank-card error whose detail code equals the
                    // amount-exceed code goes to handleAmountExceed rather than to the
                    // payment-method screen. A plain PROFIT_AMOUNT_EXCEED_ERROR always goes there.
                    if (isAmountExceedError || isBankCardNeeded && isErrorObjectCodeAmountExceedError) {
                        handleAmountExceed(
                            AmountExceedNewInitData().apply {
                                scenario = AmountExceedNewInitData.Scenario.CERTIFICATE
                                error = AmountExceedNewInitData.Error.AMOUNT_EXCEED
                                this.certificateActivationType = certificateActivationType
                                paymentMethod = AmountExceedNewInitData.PaymentMethod.DEFAULT
                                paymentMethodType = AmountExceedNewInitData.PaymentMethodType.EXISTING
                                this.certificate = certificate
                                this.stateForReplacement = backgroundScreenState
                                // bullet followed by the tail of the payment account title
                                number = "•${errorObjectPsAccountTitle.takeLast(4)}"
                            }
                        )
                    } else if (isBankCardNeeded) {
                        handlePaymentMethodRequired(
                            ChoosePaymentMethodInitData().apply {
                                // The when over the enum is exhaustive, so a new
                                // CertificateActivationType value will not compile until it is
                                // mapped here.
                                type = when (certificateActivationType) {
                                    CertificateActivationType.DEFAULT -> ChoosePaymentMethodInitData.Type.CERTIFICATE_ACTIVATION
                                    CertificateActivationType.SECRET -> ChoosePaymentMethodInitData.Type.SECRET_ACTIVATION
                                    CertificateActivationType.UNKNOWN -> ChoosePaymentMethodInitData.Type.UNKNOWN
                                }
                                this.certificate = certificate
                                this.stateForReplacement = backgroundScreenState
                            }
                        )
                    } else {
                        val mapiError = result.mErrorContainer
                        handleError(
                            CertificateActivationResultInitData().apply {
                                type = ResultType.FAIL
                                this.certificateActivationType = certificateActivationType
                                this.certificate = certificate
                                // The code and the message come from the top-level MAPI error, not
                                // from the detail error read above.
                                errorCode = mapiError.mError.ErrorCode
                                errorDescription = mapiError.userMessage
                                errorControls = mapiError.controls
                            }
                        )
                    }
                    // Each of the three error branches emits a single empty ScreenState right
                    // after its callback.
                    return@flatMap Observable.just(ScreenState())
                } else if (result is SuccessResult<*>) {
                    // The lookup and the callback run in doOnNext, so they wait for refresh to
                    // emit. If refresh emits nothing or fails, handleSuccess never runs and the
                    // failure reaches the subscriber.
                    return@flatMap subscriptionController.refresh()
                        .doOnNext {
                            val iviCertificate: IviCertificate? = result.get()
                            // Only a certificate whose object_type is SUBSCRIPTION resolves a
                            // purchase. Any other type, or a null body, leaves purchase null.
                            val subscription = if (iviCertificate?.object_type == ObjectType.SUBSCRIPTION) {
                                subscriptionController.getActiveSubscriptionById(iviCertificate.object_id)
                            } else {
                                null
                            }
                            // The fraud interactor's own SubscriptionController makes the
                            // decision, and it receives null whenever no subscription was resolved
                            // above.
                            fraudTrialInteractor.let { interactor ->
                                if (interactor.mSubscriptionController.isIviSubscription(subscription)) {
                                    interactor.markDeviceHadTrial()
                                }
                            }
                            handleSuccess(
                                CertificateActivationResultInitData().apply {
                                    type = ResultType.SUCCESS
                                    this.certificateActivationType = certificateActivationType
                                    this.certificate = certificate
                                    this.stateForReplacement = backgroundScreenState
                                    activationResult = iviCertificate
                                    purchase = subscription
                                }
                            )
                        }
                        .map { ScreenState() }
                }
                // A result that is neither an error nor a success falls through here without any
                // callback.
                return@flatMap Observable.just(
                    ScreenState()
                )
            }
    }
}
