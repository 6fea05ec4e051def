/*
 * Loads one landing by id in two steps. It first takes the value emitted by the version info
 * runner, then asks the subscription repository for the landing using that pair's first element
 * together with the requested id.
 */
package ru.valvonex.client.screensimpl.modalinformer.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.models.landing.Landing;

public final class GetModalInformerBlockInteractor {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final SubscriptionRepository mRepository;

    public GetModalInformerBlockInteractor(VersionInfoProvider.Runner versionInfoProvider,
            SubscriptionRepository repository) {
        mVersionInfoProvider = versionInfoProvider;
        mRepository = repository;
    }

    /**
     * Each pair emitted by fromVersion starts its own repository request. A max concurrency of
     * Integer.MAX_VALUE lets all of those requests run at once, and their landings are merged in
     * the order they arrive.
     */
    public Observable<Landing> doBusinessLogic(final Integer landingId) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(pair ->  mRepository.getLanding(pair.first, landingId), Integer.MAX_VALUE);
    }
}
