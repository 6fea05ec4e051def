/*
 * Polls the billing repository for one credit's status and emits the first status it receives.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingStatus

/**
 * Интерактор проверяет есть ли подключение конкретной услуги
 */
@BasePresenterScope
class CheckCreditStatusInteractor @Inject constructor(
        private val mBillingRepository: BillingRepository
) : Interactor<BillingStatus, CheckCreditStatusInteractor.Parameters> {

    override fun doBusinessLogic(params: Parameters): Observable<BillingStatus> {
        // The takeUntil value is the tick count, not a billing status: 0 at once from
        // startWithItem, then 0 at 7 s and 1 at 14 s from interval. takeUntil lets the 1 through
        // and stops, so there are at most three repository calls, and take(1) keeps the first
        // status any of them emits.
        return Observable
                .interval(CHECK_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .startWithItem(0L)
                .takeUntil { status: Long? -> status == 1L }
                .flatMap { mBillingRepository.observeBillingStatus(params.appVersion, params.creditId) }
                .take(1)
    }

    class Parameters(var creditId: Int, var appVersion: Int)

    companion object {
        const val CHECK_INTERVAL_SECONDS: Long = 7
    }

}
