/*
 * Polls the billing repository every five seconds for an account with the given key that was
 * missing from a stored snapshot, and reports the outcome as one enum value.
 * rememberPsAccountsForCustomErrorHandling stores that snapshot, checkPsAccountAdded compares
 * fresh lists against it, and stopPolling ends a running check; all three share the volatile state
 * and mPsAccounts.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.utils.Assert

class CheckPsAccountAddedInteractorV2 @Inject constructor(
    private val billingRepository: BillingRepository
) {
    /**
     * Set only by a successful remember, so a failed remember keeps the older array, and null
     * means no list can match.
     */
    @Volatile
    private var mPsAccounts: Array<PaymentSystemAccount>? = null

    @Volatile
    var state = CheckState.INIT

    /**
     * SUCCESS and FAIL come from a repository answer, ATTEMPTS_EXCEED from the tick that reached
     * the limit.
     */
    enum class CheckPsAccountAddedResult {
        SUCCESS, ATTEMPTS_EXCEED, FAIL
    }

    enum class RememberPsAccountsResult {
        SUCCESS, FAIL
    }

    /**
     * Emits at most one result, then completes; after stopPolling it may complete with none if the
     * last query finds no match.
     */
    fun checkPsAccountAdded(key: PsKey): Observable<CheckPsAccountAddedResult> {
        if (state === CheckState.STARTED) {
            Assert.fail("checkPsAccountAdded was Started!")
        }
        val attemptCount = BillingUtils.attemptCount
        state = CheckState.STARTED
        return Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.computation())
            .takeUntil(Predicate {
                val result = when {
                    // The tick that sees FORCE_STOPPED is still passed on and, being below the
                    // limit, queries once more.
                    state === CheckState.FORCE_STOPPED -> true
                    // With attemptCount 3, ticks 0, 1 and 2 query the repository and tick 3, at 20
                    // seconds, yields ATTEMPTS_EXCEED.
                    it >= attemptCount -> true
                    else -> false
                }
                if (result) {
                    state = CheckState.INIT
                }
                result
            })
            .flatMap { attempt ->
                return@flatMap if (attempt < attemptCount) {
                    // A non-success answer becomes FAIL instead of an error, and take(1) makes
                    // that FAIL end the check.
                    billingRepository.getPsAccountsForCustomErrorHandling()
                        .flatMap { requestResult ->
                            when (requestResult) {
                                is SuccessResult -> Observable.just(requestResult.mT)
                                    .takeWhile { accounts ->
                                        // Passes once an account with the given key appears that was not remembered before
                                        return@takeWhile mPsAccounts?.run {
                                            accounts.find {
                                                indexOf(it) < 0 && it.ps_key === key
                                            } != null
                                        } ?: false
                                    }
                                    .map { CheckPsAccountAddedResult.SUCCESS }
                                else -> Observable.just(CheckPsAccountAddedResult.FAIL)
                            }
                        }
                } else {
                    // takeUntil still emits the tick that ended polling, so this tick reports the exhausted attempts
                    Observable.just(CheckPsAccountAddedResult.ATTEMPTS_EXCEED)
                }
            }
            .take(1)
            .doOnNext { state = CheckState.FINISHED }
    }

    fun rememberPsAccountsForCustomErrorHandling() =
        billingRepository.getPsAccountsForCustomErrorHandling()
            .map {
                when (it) {
                    is SuccessResult -> {
                        mPsAccounts = it.mT
                        RememberPsAccountsResult.SUCCESS
                    }
                    else -> RememberPsAccountsResult.FAIL
                }
            }

    /**
     * Has effect only while a check runs; the next tick's takeUntil test sees FORCE_STOPPED, so
     * polling ends within one five-second interval.
     */
    fun stopPolling() {
        if (state === CheckState.STARTED) {
            state = CheckState.FORCE_STOPPED
        }
    }
}
