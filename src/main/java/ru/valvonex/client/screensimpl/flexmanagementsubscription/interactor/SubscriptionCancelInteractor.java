/*
 * Cancels a subscription and turns the server's response into a subscription status. The version
 * info runner supplies a pair whose first element is a pack type. That pack type and the caller's
 * integer go to the repository's cancel call. Each purchase the cancel call emits is wrapped with
 * the same pair and the time provider into a SubscriptionStatusInteractor.SubscriptionStatus.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class SubscriptionCancelInteractor {
    private final SubscriptionRepository mSubscriptionRepository;
    private final VersionInfoProvider.Runner mVersionInfoProviderRunner;
    private ServerTimeProvider mTime;

    public SubscriptionCancelInteractor(SubscriptionRepository subscriptionRepository, VersionInfoProvider.Runner versionInfoProviderRunner, TimeProvider time) {
        mSubscriptionRepository = subscriptionRepository;
        mVersionInfoProviderRunner = versionInfoProviderRunner;
        mTime = time;
    }

    /**
     * Both flatMaps pass Integer.MAX_VALUE as maxConcurrency, so inner streams are subscribed
     * without limit and their statuses may interleave. The pair's first element is cast to
     * Integer, so a non-Integer value fails with ClassCastException inside the stream.
     */
    public final Observable<SubscriptionStatusInteractor.SubscriptionStatus> doBusinessLogic(Integer parameters) {
        return mVersionInfoProviderRunner.fromVersion().
                flatMap(packTypePair -> mSubscriptionRepository.cancelSubscription((Integer) packTypePair.first, parameters).
                        flatMap(purchase -> Observable.just(SubscriptionStatusInteractor.SubscriptionStatus.create(purchase, packTypePair, mTime)),
                                Integer.MAX_VALUE), Integer.MAX_VALUE);
    }
}
