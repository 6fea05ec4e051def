/*
 * Loads a landing by id. The version provider supplies a pair, and its first element is passed
 * with the id to SubscriptionRepository.getLanding. Because of flatMap, every version emission
 * starts its own request and all resulting landings merge into one stream.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.models.landing.Landing;

public final class TabularLandingInteractor {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final SubscriptionRepository mRepository;

    public TabularLandingInteractor(VersionInfoProvider.Runner versionInfoProvider, SubscriptionRepository repo) {
        mVersionInfoProvider = versionInfoProvider;
        mRepository = repo;
    }

    public final Observable<Landing> doBusinessLogic(Integer landingId) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(pair -> mRepository.getLanding(pair.first, landingId));
    }
}
