/*
 * Runs as an Rx Function after a certificate activation succeeds; it ignores its input and works
 * only through navigation side effects driven by the captured request result. It reads the
 * activated IviCertificate from requestResult.mT and, for subscriptions, looks up the active
 * subscription through interactor.subscriptionController. Then, by certificate type and the
 * needToShow flag, it closes the screen, shows SVPK results via interactor.superVpkController, or
 * opens the certificate activation result screen with SUCCESS, sometimes inside the SVPK callback.
 * It returns the shared empty Observable, so the chain receives no values from it.
 */
package ru.valvonex.client.screensimpl.chat.interactor.certificate

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.paymentresult.success.BillingFlow
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.models.supervpk.SvpkAfterParams

class ChatCertificateActivationResultInteractorShowSuccessResult1 (
    private val requestResult: SuccessResult<IviCertificate>,
    private val interactor: ChatCertificateActivationResultInteractor,
    private val certificateType: CertificateActivationType,
    private val needToShow: Boolean?,
    private val svpkParams: SvpkAfterParams?,
    private val passedCertificate: String?,
    private val stateForReplacement: CertificateActivationResultState?
) : Function<Any?,Any?> {
    /**
     * The parameter t is unused; every decision comes from the constructor values.
     */
    override fun apply(t: Any?): Any? {
        val activationResult = requestResult.mT
        // purchase stays null when mT is null or not a subscription, and the lookup by object_id
        // may itself yield null.
        val purchase: UserPurchase? =
            if (activationResult != null && activationResult.isSubscription) {
                interactor.subscriptionController.getActiveSubscriptionById(activationResult.object_id)
            } else {
                null
            }
        if (activationResult != null && activationResult.isSubscription) {
            if (certificateType == CertificateActivationType.SECRET) {
                // Same rule as the error path: only explicit false with no SVPK params skips both
                // the SVPK results and the result screen.
                if (needToShow == false && svpkParams == null) {
                    interactor.navigator.closeCurrent()
                } else {
                    // The params map falls back from svpkParams to the purchase's own map tagged
                    // with the CERTIFICATE_SECRET_ACTIVATION flow id, and is null when neither
                    // exists.
                    interactor.superVpkController.showSvpkResults(
                        svpkParams?.scenarioKey ?: "subs_universal_result",
                        svpkParams?.toParamsMap()
                            ?: purchase?.toSvpkParamsMap(null, BillingFlow.CERTIFICATE_SECRET_ACTIVATION.id),
                        true,
                        1,
                        purchase
                    ) {
                        // once the SVPK result screen is closed, the success result is shown if requested
                        if (needToShow != false) {
                            interactor.navigator.doInOneTransaction { transactionRouter ->
                                transactionRouter.closeCurrent()
                                // Built as a state and converted with mapToInitData so
                                // finishRegister can be copied from stateForReplacement,
                                // defaulting to false when no state was passed.
                                transactionRouter.showCertificateActivationResult(CertificateActivationResultState().apply {
                                    type = ResultType.SUCCESS
                                    certificateActivationType = certificateType
                                    certificate = passedCertificate
                                    this.activationResult = activationResult
                                    setPurchase(purchase)
                                    finishRegister = stateForReplacement?.finishRegister ?: false
                                }.mapToInitData())
                            }
                        }
                    }
                }
            } else {
                // Built once and shared by both branches below; unlike the SECRET path it sets no
                // finishRegister.
                val initData = CertificateActivationResultInitData().apply {
                    type = ResultType.SUCCESS
                    certificateActivationType = certificateType
                    certificate = passedCertificate
                    this.activationResult = activationResult
                    setPurchase(purchase)
                }
                // svpkParams is non-null here, so its scenarioKey is used with no fallback key.
                if (svpkParams != null) {
                    interactor.superVpkController.showSvpkResults(
                        svpkParams.scenarioKey,
                        svpkParams.toParamsMap(),
                        true,
                        1,
                        purchase
                    ) {
                        // The result screen for non-SECRET subscriptions is shown from the
                        // callback with no needToShow check.
                        interactor.navigator.doInOneTransaction { transactionNavigator ->
                            transactionNavigator.closeCurrent()
                            transactionNavigator.showCertificateActivationResult(initData)
                        }
                    }
                } else {
                    interactor.navigator.doInOneTransaction { transactionRouter ->
                        transactionRouter.closeCurrent()
                        transactionRouter.showCertificateActivationResult(initData)
                    }
                }
            }
        } else {
            // Reached when mT is null or not a subscription, in which case purchase is null too.
            when (certificateType) {
                CertificateActivationType.SECRET -> {
                    // SECRET activations only close the current screen here, ignoring needToShow
                    // and svpkParams.
                    interactor.navigator.doInOneTransaction { navigator ->
                        navigator.closeCurrent()
                    }
                }

                else -> {
                    // Other types still get a SUCCESS screen, carrying mT as is (possibly null)
                    // and a null purchase.
                    interactor.navigator.doInOneTransaction { transactionRouter ->
                        transactionRouter.closeCurrent()
                        transactionRouter.showCertificateActivationResult(
                            CertificateActivationResultState().apply {
                                type = ResultType.SUCCESS
                                certificateActivationType =
                                    certificateType
                                certificate = passedCertificate
                                this.activationResult = activationResult
                                setPurchase(purchase)
                                finishRegister = stateForReplacement?.finishRegister ?: false
                            }.mapToInitData()
                        )
                    }
                }
            }

        }
        // Returned on every path, after the navigation calls have been made or handed to
        // callbacks.
        return ObservableEmpty.INSTANCE
    }
}
