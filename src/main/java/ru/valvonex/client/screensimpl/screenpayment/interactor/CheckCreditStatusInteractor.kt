/*
 * Polls the billing repository for a purchase's credit status every five seconds until one of
 * three things happens: a reply maps to a result, the attempt limit is reached or the state is
 * force-stopped. A volatile state is shared by the caller and the stream. It goes to STARTED on
 * start, back to INIT when polling stops, and to FINISHED once a result is emitted. Each tick
 * below the limit sends one query, and the first result of any kind ends the stream.
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.Status
import ru.valvonex.utils.Assert

class CheckCreditStatusInteractor @Inject constructor(
    private val billingRepository: BillingRepository
) {
    @Volatile
    internal var state = CheckState.INIT

    fun checkCreditStatus(purchase: BillingPurchase): Observable<CheckCreditStatusResult> {
        // Calling this while a poll is STARTED on the same instance hits Assert.fail.
        if (state == CheckState.STARTED) Assert.fail("checkCreditStatus was already started!")

        val attempts = BillingUtils.attemptCount
        state = CheckState.STARTED
        // The first query comes five seconds after subscribing, not at once. Ticks count from 0,
        // so with attempts = 3, ticks 0, 1 and 2 send queries and tick 3 yields ATTEMPTS_EXCEED.
        return Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.computation())
                // stopping the polling resets the state back to INIT
                .takeUntil(Predicate {
                    // Setting the state to FORCE_STOPPED from outside stops the polling at the
                    // next tick.
                    if (state != CheckState.FORCE_STOPPED && it < attempts) {
                        false
                    } else {
                        state = CheckState.INIT
                        true
                    }
                })
                .flatMap { index ->
                    if (index < attempts) {
                        // A reply whose status is neither OK nor FAIL ends that tick's query with
                        // nothing, so the poll waits for the next tick.
                        billingRepository.getCreditStatus(purchase.credit_id)
                                .takeWhile { result -> result.status == Status.OK || result.status == Status.FAIL }
                                // takeUntil passes the stopping tick on before its predicate
                                // resets the state, so that tick still queries. Once the state
                                // has left STARTED, a late reply is dropped and a force stop
                                // completes without a result.
                                .filter { state == CheckState.STARTED }
                                .map { state ->
                                    when {
                                        state.status == Status.OK ->
                                            CheckCreditStatusResult.SUCCESS

                                        // Only a FAIL with the TRIAL_ALREADY_EXISTS error code
                                        // gets its own result; any other FAIL, and any other case,
                                        // maps to FAIL.
                                        state.status == Status.FAIL && state.errorCode == ERROR_TRIAL_ALREADY_EXISTS ->
                                            CheckCreditStatusResult.TRIAL_ALREADY_EXISTS

                                        else ->
                                            CheckCreditStatusResult.FAIL
                                    }
                                }
                    } else {
                        // This result is not filtered on the state, so it still gets through after
                        // the stopping tick has reset the state to INIT.
                        Observable.just(CheckCreditStatusResult.ATTEMPTS_EXCEED)
                    }
                }
                .take(1)
                .doOnNext { state = CheckState.FINISHED }
    }

    enum class CheckCreditStatusResult {
        SUCCESS,
        TRIAL_ALREADY_EXISTS,
        ATTEMPTS_EXCEED,
        FAIL
    }

    companion object {
        private const val ERROR_TRIAL_ALREADY_EXISTS = "TRIAL_ALREADY_EXISTS"
    }
}
