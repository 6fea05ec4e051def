/*
 * Polls the repository for a purchase's credit status every five seconds on the computation
 * scheduler until a final answer arrives, then emits at most one CheckCreditStatusResult and
 * completes. The volatile state field ties the steps together: it flags a running poll, lets
 * another thread force-stop it with FORCE_STOPPED, and gates late answers, which are dropped once
 * it leaves STARTED. The overloads below wrap the same poll into a PurchaseResult.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.entities.CheckCreditStatusResult
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.Status
import ru.valvonex.utils.Assert

class CheckCreditStatusInteractor @Inject constructor(
    @JvmField val billingRepository: BillingRepository
) {

    /**
     * The field is written from the calling thread and from the interval's computation thread.
     * After a run it ends as FINISHED, because doOnEach fires on onNext and onComplete alike.
     */
    @Volatile
    @JvmField
    var state: CheckState = CheckState.INIT

    fun checkCreditStatus(purchase: BillingPurchase): Observable<CheckCreditStatusResult?>? {
        if (state === CheckState.STARTED) {
            Assert.fail("checkCreditStatus was already started!")
        }
        // attemptCount is read once per call. With attemptCount 3, ticks 0, 1 and 2 (at 5, 10 and
        // 15 s) query the server, and tick 3 (at 20 s) yields ATTEMPTS_EXCEED.
        val attemptCount = BillingUtils.attemptCount
        state = CheckState.STARTED
        return Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.computation())
            .takeUntil { attempt: Long ->
                if (state !== CheckState.FORCE_STOPPED && attempt < attemptCount) {
                    false
                } else {
                    // On a force-stop or at the final tick, that tick still passes downstream, and
                    // INIT makes later server answers be dropped below. A force-stopped run
                    // therefore completes without any result.
                    state = CheckState.INIT
                    true
                }
            }
            .flatMap { attempt ->
                when {
                    attempt < attemptCount -> {
                        // A pending status (neither OK nor FAIL) ends this inner stream empty, so
                        // the next tick asks again.
                        billingRepository.getCreditStatus(purchase.credit_id)
                            .takeWhile { status ->
                                status.status == Status.OK || status.status == Status.FAIL
                            }
                            .flatMap { status ->
                                when {
                                    state === CheckState.STARTED -> {
                                        when {
                                            status.status === Status.OK -> {
                                                Observable.just(CheckCreditStatusResult.SUCCESS)
                                            }
                                            // Only a FAIL carrying this exact error code maps to
                                            // TRIAL_ALREADY_EXISTS; any other FAIL becomes FAIL.
                                            status.status === Status.FAIL
                                                    && status.errorCode == "TRIAL_ALREADY_EXISTS" -> {
                                                Observable.just(CheckCreditStatusResult.TRIAL_ALREADY_EXISTS)
                                            }
                                            else -> {
                                                Observable.just(CheckCreditStatusResult.FAIL)
                                            }
                                        }
                                    }
                                    else -> Observable.empty()
                                }
                            }
                    }
                    else -> Observable.just(CheckCreditStatusResult.ATTEMPTS_EXCEED)
                }
            }.take(1)
            .doOnEach { state = CheckState.FINISHED }
    }

    /**
     * The same polling as a purchase result: SUCCESS with the purchase, a trial already used, or
     * EXCEPTION; when the attempts run out, onAttemptsExceed runs first (it may throw, which ends
     * the stream with that error).
     */
    fun checkCreditStatus(purchase: BillingPurchase, onAttemptsExceed: () -> Unit): Observable<PurchaseResult> =
        checkCreditStatus(purchase)!!.map { result ->
            when (result) {
                // Only SUCCESS carries the polled purchase back. FAIL falls through to the else
                // branch and becomes EXCEPTION.
                CheckCreditStatusResult.SUCCESS -> PurchaseResult(PurchaseResult.Status.SUCCESS).apply { mBillingPurchase = purchase }
                CheckCreditStatusResult.TRIAL_ALREADY_EXISTS -> PurchaseResult(PurchaseResult.Status.EXCEPTION_TRIAL_ALREADY_EXISTS)
                CheckCreditStatusResult.ATTEMPTS_EXCEED -> {
                    onAttemptsExceed()
                    PurchaseResult(PurchaseResult.Status.ATTEMPTS_EXCEED)
                }
                else -> PurchaseResult(PurchaseResult.Status.EXCEPTION)
            }
        }

    /** As above; the credit status is asked for with the repository's own app version. */
    fun checkCreditStatus(purchase: BillingPurchase, appVersion: Int, onAttemptsExceed: () -> Unit): Observable<PurchaseResult> =
        checkCreditStatus(purchase, onAttemptsExceed)

}
