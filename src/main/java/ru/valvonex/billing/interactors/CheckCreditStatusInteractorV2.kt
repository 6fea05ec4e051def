/*
 * Turns a purchase into a single PurchaseResult by asking the billing repository for its credit
 * status on each interval tick. A shared volatile state flags a run already in progress and lets a
 * FORCE_STOPPED value end the ticks early; the chain itself resets or finishes that state.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.Status
import ru.valvonex.utils.Assert

/**
 * Polls the credit status of a purchase every 5 seconds until it is resolved,
 * force-stopped or the attempts run out.
 */
class CheckCreditStatusInteractorV2 @Inject constructor(private val billingRepository: BillingRepository) {
    companion object {
        /**
         * With ticks every 5 seconds, 60 attempts give about five minutes before giving up; UI
         * tests use 6, about half a minute.
         */
        val ATTEMPT_COUNT = if (GeneralConstants.DevelopOptions.sIsUiTests) 6 else 60
    }

    /**
     * Written on the calling thread and read inside takeUntil on a computation thread, hence
     * volatile.
     */
    @Volatile private var state: CheckState = CheckState.INIT

    fun checkCreditStatus(purchase: BillingPurchase): Observable<PurchaseResult> {
        // A second call while a run is STARTED reaches Assert.fail, and state is then set to
        // STARTED again.
        if (state == CheckState.STARTED) Assert.fail("checkCreditStatus was already started!")
        state = CheckState.STARTED

        return Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.computation())
                .takeUntil { aLong ->
                    if (state != CheckState.FORCE_STOPPED
                            && aLong < ATTEMPT_COUNT) return@takeUntil false
                    // takeUntil still emits the tick that matched, so tick 60 reaches flatMap as
                    // ATTEMPTS_EXCEED, and a force-stopped tick still triggers one more request.
                    state = CheckState.INIT
                    true
                }
                .flatMap { aLong ->
                    if (aLong < ATTEMPT_COUNT)
                        // takeWhile ends this tick's stream without output for any status that is
                        // neither ok nor FAIL, so polling moves on to the next tick.
                        billingRepository.getCreditStatus(purchase.credit_id)
                                .takeWhile { status -> status.isOk || status.status === Status.FAIL }
                                .map { status ->
                                    if (status.isOk) {
                                        PurchaseResult(PurchaseResult.Status.SUCCESS).apply {
                                            mBillingPurchase = purchase
                                        }
                                    } else if (status.isTrialAlreadyExists) {
                                        // A FAIL status flagged as trial-already-exists gets its
                                        // own result; any other FAIL becomes EXCEPTION.
                                        PurchaseResult(PurchaseResult.Status.EXCEPTION_TRIAL_ALREADY_EXISTS)
                                    } else {
                                        PurchaseResult(PurchaseResult.Status.EXCEPTION)
                                    }
                                }
                    else
                        Observable.just(PurchaseResult(PurchaseResult.Status.ATTEMPTS_EXCEED))
                }
                .take(1)
                .doOnEach { state = CheckState.FINISHED }
    }
}
