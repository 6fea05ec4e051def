/*
 * Caches the billing cashback status across calls. getCashbackState fetches from the billing
 * repository on each version emission until a fetch has been emitted, then serves the cached
 * status wrapped in a new CashbackState. A subscription on user updates clears the loaded flag
 * whenever the master profile id changes. removeState clears it on demand, so the next call
 * fetches again. Both cache fields are volatile because the Rx chains read and write them.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.cashback.CashbackState

@Singleton
class CashbackController @Inject constructor(
        @JvmField val mVersionInfoProvider: VersionInfoProvider.Runner,
        @JvmField val mBillingRepository: BillingRepository,
        appStatesGraph: AppStatesGraph,
        runner: AliveRunner) {

    /**
     * Set true only after a fetched state has been emitted and its status stored; cleared on
     * master profile changes and by removeState.
     */
    @Volatile
    @JvmField
    var mCashbackStateLoaded: Boolean = false

    /**
     * Last fetched status, which may be null; it is read only while mCashbackStateLoaded is true.
     */
    @Volatile
    @JvmField
    var mCashbackStatus: String? = null

    init {
        // The subscription lives in the runner's alive disposable. Because distinctUntilChanged
        // compares master ids, an update keeping master id 5 leaves the cache alone, while a
        // change from 5 to 7 clears it.
        runner.mAliveDisposable.add(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
                // The master profile id: master_uid, or the user's own id when it is its own master.
                .distinctUntilChanged { user -> if (user.master_uid > 0) user.master_uid else user.id }
                .doOnNext { user -> mCashbackStateLoaded = false }
                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError()))
    }

    fun getCashbackState(): Observable<CashbackState> {
        return mVersionInfoProvider.fromVersion()
                .flatMap { versionInfo ->
                    if (!mCashbackStateLoaded) {
                        // The status is stored before the flag is set, so a reader that sees the
                        // flag true finds the status already written.
                        mBillingRepository.getCashbackState(versionInfo)
                                .doOnNext { cashbackState ->
                                    mCashbackStatus = cashbackState.cashbackStatus
                                }
                                .doOnNext { cashbackState -> mCashbackStateLoaded = true }
                    } else {
                        // Only the status is restored; every other CashbackState field keeps its
                        // default.
                        Observable.just(CashbackState().apply { cashbackStatus = mCashbackStatus })
                    }
                }
    }

    fun isCashbackEnabled(): Observable<Boolean> {
        return if (mCashbackStateLoaded) {
            // Both "active" and "suspended" count as enabled; any other value, including null,
            // gives false.
            Observable.just("active" == mCashbackStatus || "suspended" == mCashbackStatus)
        } else {
            getCashbackState()
                    .map { state -> "active" == state.cashbackStatus || "suspended" == state.cashbackStatus }
        }
    }

    /**
     * Unlike isCashbackEnabled, this always goes through getCashbackState, which serves the cache
     * itself once loaded.
     */
    fun isPayWithPointsSuspended(): Observable<Boolean> {
        return getCashbackState()
                .map { state -> "suspended" == state.cashbackStatus }
    }

    fun removeState() {
        mCashbackStateLoaded = false
    }
}
