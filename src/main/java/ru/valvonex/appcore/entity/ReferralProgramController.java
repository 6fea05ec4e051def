/*
 * Caches the referral program state and exposes its availability as an Observable, loading the
 * state through the version info runner and the billing repository only when the cache is empty. A
 * subscription to user update events, held by the AliveRunner's disposable, empties the cache
 * whenever the subscribed flag changes.
 */
package ru.valvonex.appcore.entity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.auth.UserUpdatedEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.referralprogram.ReferralProgramState;

@Singleton
public class ReferralProgramController {
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final BillingRepository mBillingRepository;
    /**
     * Volatile because Rx callbacks write it and later subscriptions read it; null forces the next
     * subscriber to reload.
     */
    public volatile ReferralProgramState mReferralProgramState;
    /**
     * Whether the referral program is open to the user (the state's availability). The cached
     * state answers at once; without one, the state is loaded for the current app version and
     * cached. Each subscription reads the cache anew.
     */
    public final Observable<Boolean> isReferralProgramAvailable;

    @Inject
    public ReferralProgramController(VersionInfoProvider.Runner versionInfoProviderRunner, BillingRepository billingRepository, AppStatesGraph appStatesGraph, AliveRunner aliveRunner) {
        mVersionInfoProvider = versionInfoProviderRunner;
        mBillingRepository = billingRepository;
        isReferralProgramAvailable = Observable.defer(() -> {
            final ReferralProgramState cached = mReferralProgramState;
            // Every loaded state is stored, so subscribers that start before the first load
            // finishes each run their own load, and the last result to arrive stays cached.
            return cached != null
                    ? Observable.just(cached)
                    : mVersionInfoProvider.fromVersion()
                            .flatMap(versionData -> mBillingRepository.getReferralProgramState(versionData.first))
                            .doOnNext(state -> mReferralProgramState = state);
        }).map(state -> state.availability);
        // distinctUntilChanged lets the first event through, so the first user update also clears
        // the cache; after that, an event passes only when subscribed differs from the previous
        // user's value.
        final Disposable userUpdatedEventServiceDisposable =
                appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent.class)
                        .distinctUntilChanged((user1, user2) -> user1.subscribed == user2.subscribed)
                        .doOnNext(user -> mReferralProgramState = null)
                        .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION);
        aliveRunner.mAliveDisposable.add(userUpdatedEventServiceDisposable);
    }
}
