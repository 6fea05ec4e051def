/*
 * Loads a landing for the given id by waiting on the version runner and, for each version info it
 * emits, asking the subscription repository for that landing with the version's first component;
 * each emission starts its own request, with no limit on how many run at once.
 */
package ru.valvonex.client.screensimpl.screentutorial.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.models.landing.Landing;

public final class TutorialInteractor {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final SubscriptionRepository     mRepository;

    public TutorialInteractor(VersionInfoProvider.Runner versionInfoProvider, SubscriptionRepository repository) {
        mVersionInfoProvider = versionInfoProvider;
        mRepository = repository;
    }

    public final Observable<Landing> doBusinessLogic(Integer landingId) {
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> mRepository.getLanding(versionInfo.first, landingId), Integer.MAX_VALUE);
    }
}
