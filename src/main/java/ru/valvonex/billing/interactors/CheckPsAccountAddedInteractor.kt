/*
 * Polls the billing repository every five seconds until an account with the given key appears that
 * was missing from a snapshot stored earlier by rememberPsAccounts. mState marks a run as started,
 * finished or reset, and a caller setting it to FORCE_STOPPED ends polling early.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.utils.Assert

@Deprecated("Use CheckPsAccountAddedInteractorV2")
class CheckPsAccountAddedInteractor @Inject constructor(
    private val mBillingRepository: BillingRepository,
) {

    /**
     * Baseline written by rememberPsAccounts; while it is null no list matches, so a check can
     * only end by stop, attempt limit or error.
     */
    @Volatile
    private var mPsAccounts: Array<PaymentSystemAccount>? = null

    @Volatile
    var mState = CheckState.INIT

    fun checkPsAccountAdded(
        key: PsKey,
        attemptCount: Int,
        onAttemptCountExceed: () -> Unit,
    ): Observable<Array<PaymentSystemAccount>> {
        if (mState === CheckState.STARTED) {
            Assert.fail("checkPsAccountAdded was Started!")
        }
        mState = CheckState.STARTED

        // takeUntil still passes the stopping tick on, so with attemptCount 3 ticks 0 to 3 arrive
        // at 5, 10, 15 and 20 seconds and four queries run.
        return Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.computation())
            .takeUntil(Predicate { attempt ->
                when {
                    // Nothing in this class sets FORCE_STOPPED, so it comes from a caller;
                    // resetting to INIT lets a later check start.
                    mState === CheckState.FORCE_STOPPED -> {
                        mState = CheckState.INIT
                        true
                    }

                    attempt >= attemptCount -> {
                        mState = CheckState.INIT
                        onAttemptCountExceed()
                        true
                    }

                    else -> false
                }
            })
            .flatMap {
                mBillingRepository.getPsAccounts()
                    .takeWhile { accounts ->
                        // Passes once an account with the given key appears that was not remembered before
                        mPsAccounts?.run {
                            accounts.find {
                                indexOf(it) < 0 && it.ps_key === key
                            } != null
                        } ?: false
                    }
            }
            .doOnError {
                // Resetting on error keeps the next call from hitting the already-started
                // assertion.
                mState = CheckState.INIT
            }
            .take(1)
            .doOnNext {
                mState = CheckState.FINISHED
            }
    }

    fun rememberPsAccounts() = mBillingRepository.getPsAccounts()
        .doOnNext {
            mPsAccounts = it
        }
}
