/*
 * Loads a landing page from the landing repository, chained behind the version-info runner. One
 * variant emits the plain Landing, and the other wraps it in RequestResult for callers that handle
 * errors themselves. The short overloads fix the page size at 6.
 */
package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.models.landing.Landing;

public class LandingInteractor {
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final LandingRepository mRepository;

    @Inject
    public LandingInteractor(VersionInfoProvider.Runner versionInfoProvider, LandingRepository repository) {
        mVersionInfoProvider = versionInfoProvider;
        mRepository = repository;
    }

    public Observable<Landing> getLanding(int landingId) {
        return getLanding(landingId, 6);
    }

    public Observable<RequestResult<Landing>> getLandingForCustomErrorHandling(int landingId) {
        return getLandingForCustomErrorHandling(landingId, 6);
    }

    /**
     * flatMap starts one repository request for each value fromVersion emits and ignores the value
     * itself. If fromVersion completes without emitting, no request is made, and its errors reach
     * the subscriber directly.
     */
    public Observable<Landing> getLanding(final int landingId, final int itemsOnPage) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(info -> mRepository.getLanding(landingId, itemsOnPage));
    }

    public Observable<RequestResult<Landing>> getLandingForCustomErrorHandling(final int landingId, final int itemsOnPage) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(info -> mRepository.getLandingForCustomErrorHandling(landingId, itemsOnPage));
    }
}
