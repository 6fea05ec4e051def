/*
 * Emits whether the payment statement may be shown. It reads the app version and version info, and
 * only when fz_show_payment_statement is set does it ask billing for that version and emit the
 * credits value.
 */
package ru.valvonex.client.screensimpl.receiptslist.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository

@BasePresenterScope
class PaymentStatementInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val billingRepository: BillingRepository,
) {
    fun doBusinessLogic(): Observable<Boolean> = versionInfoProvider.fromVersion().flatMap { (appVersion, versionInfo) ->
        if (versionInfo.parameters.fz_show_payment_statement) {
            // The statement is available when the billing reports credits (as the statement
            // availability loader reads them)
            billingRepository.getBillingResultCredits(appVersion).map { it.credits }
        } else {
            // With the flag off it emits false and makes no billing request.
            Observable.just(false)
        }
    }
}
