/*
 * Both methods send a failed certificate activation to the screen stack: they close the current
 * screen and, unless told not to, open the certificate activation result screen with a FAIL
 * payload. showFatalErrorResult flags that payload as a billing fatal error and adds the payment
 * key and account id. handleErrorResult adds an error code, description and controls, and for
 * SECRET activations first calls superVpkController.showSvpkResults, leaving the result screen to
 * its callback. Both navigate as a side effect and return the shared empty Observable, so they can
 * sit in an Rx chain without emitting values.
 */
package ru.valvonex.client.screensimpl.chat.interactor.certificate

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.models.Controls
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.supervpk.SvpkAfterParams

/**
 * The injected collaborators are public so that
 * ChatCertificateActivationResultInteractorShowSuccessResult1 can reach navigator,
 * subscriptionController and superVpkController through its interactor reference.
 */
@BasePresenterScope
class ChatCertificateActivationResultInteractor @Inject constructor(
    val navigator: Navigator,
    val subscriptionController: SubscriptionController,
    val superVpkController: SuperVpkController
) {

    fun showFatalErrorResult(
        certificateActivationType: CertificateActivationType,
        certificate: String?,
        errorResult: Long,
        errorMessage: String? = null,
        errorPsKey: PsKey? = null,
        totalErrorPsAccountId: Long? = null,
        showErrorResult: Boolean?
    ): Observable<Any?> {
        // showErrorResult is nullable and only an explicit false suppresses the screen, so a
        // SECRET activation with null still reaches the FAIL screen in the else branch.
        when {
            certificateActivationType == CertificateActivationType.SECRET && showErrorResult == false -> {
                navigator.closeCurrent()
            }

            else -> {
                navigator.doInOneTransaction {
                    it.closeCurrent()
                    val initData = CertificateActivationResultInitData().apply {
                        type = ResultType.FAIL
                        this.certificateActivationType = certificateActivationType
                        this.certificate = certificate
                        // Long.toInt keeps only the low 32 bits, so for example 4294967297L is
                        // stored as error code 1.
                        this.errorCode = errorResult.toInt()
                        this.errorMessage = errorMessage
                        this.errorPsKey = errorPsKey
                        this.errorPsAccountId = totalErrorPsAccountId
                        this.isBillingFatalError = true
                    }
                    it.showCertificateActivationResult(initData)
                }
            }
        }
        // The empty Observable is returned on every path, whichever branch ran.
        return ObservableEmpty.INSTANCE
    }

    fun handleErrorResult(
        certificateActivationType: CertificateActivationType,
        certificate: String?,
        svpkParams: SvpkAfterParams?,
        showErrorResult: Boolean?,
        errorCode: Int = 0,
        errorDescription: String? = null,
        controls: Controls? = null
    ): Observable<Any> {
        if (certificateActivationType == CertificateActivationType.SECRET) {
            // Only an explicit false together with no SVPK params just closes the screen; with
            // params present and false, the SVPK results are still shown but the callback below
            // does nothing.
            if (showErrorResult == false && svpkParams == null) {
                navigator.closeCurrent()
            } else {
                // When svpkParams is null here, showErrorResult is null or true, so the fixed
                // scenario key is used with a null params map.
                superVpkController.showSvpkResults(
                    svpkParams?.scenarioKey ?: "subs_universal_result",
                    svpkParams?.toParamsMap(),
                    true,
                    1,
                    null
                ) {
                    // once the SVPK result screen is closed, the error result is shown if requested
                    if (showErrorResult != false) {
                        navigator.doInOneTransaction { transaction ->
                            transaction.closeCurrent()
                            transaction.showCertificateActivationResult(
                                CertificateActivationResultInitData().apply {
                                    type = ResultType.FAIL
                                    this.certificateActivationType = certificateActivationType
                                    this.certificate = certificate
                                    this.errorCode = errorCode
                                    this.errorDescription = errorDescription
                                    this.errorControls = controls
                                }
                            )
                        }
                    }
                }
            }
        } else {
            // Non-SECRET activations always show the FAIL screen, ignoring showErrorResult and
            // svpkParams.
            navigator.doInOneTransaction { transaction ->
                transaction.closeCurrent()
                transaction.showCertificateActivationResult(
                    CertificateActivationResultInitData().apply {
                        type = ResultType.FAIL
                        this.certificateActivationType = certificateActivationType
                        this.certificate = certificate
                        this.errorCode = errorCode
                        this.errorDescription = errorDescription
                        this.errorControls = controls
                    }
                )
            }
        }
        return ObservableEmpty.INSTANCE
    }

}
