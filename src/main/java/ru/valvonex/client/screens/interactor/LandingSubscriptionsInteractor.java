/*
 * Loads landing subscriptions for the current app version. doBusinessLogic ignores its Void
 * argument and waits for version info. For each item emitted, it queries the landing repository
 * and merges the resulting arrays into one Observable.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.models.landing.subscriptions.LandingSubscription;

public class LandingSubscriptionsInteractor implements Interactor<LandingSubscription[], Void> {
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final LandingRepository mLandingRepository;

    @Inject
    public LandingSubscriptionsInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                          LandingRepository landingRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mLandingRepository = landingRepository;
    }

    @Override
    public Observable<LandingSubscription[]> doBusinessLogic(Void aVoid) {
        // Passes versionInfo.first, whereas the auto-renewal interactors read versionInfo.version.
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> mLandingRepository.landingSubscriptions(versionInfo.first));
    }
}
