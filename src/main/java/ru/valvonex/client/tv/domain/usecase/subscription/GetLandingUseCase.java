/*
 * Requests the landing for a fixed site section. Each VersionData emitted by the runner's version
 * stream is flat-mapped into a `getLanding` call. Each call gets the version's first element and
 * the Params section. It mirrors the full-landing use case but calls `getLanding` instead of
 * `getLandingFull`.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.models.version.VersionData;

public final class GetLandingUseCase extends UseCase {

    final SubscriptionRepository mSubscriptionRepository;
    private final VersionInfoProvider.Runner mRunner;

    @Override
    public final Observable buildUseCaseObservable(final Object o) {
        // Passing anything other than Params throws ClassCastException here. A null argument fails
        // later, inside flatMap, when `siteSection` is read.
        final GetLandingUseCase.Params params = (GetLandingUseCase.Params) o;
        // The app version (the first element) is used as-is; each emitted pair triggers a
        // separate getLanding call with the same section.
        return mRunner.fromVersion()
                .flatMap((VersionData pair) -> mSubscriptionRepository.getLanding(pair.first, params.siteSection));
    }

    /**
     * Holds only the site section. It is not configurable by callers.
     */
    public static final class Params {
        final int siteSection;

        public Params() {
            // Fixed at 48 for every instance, so all callers request the same section.
            siteSection = 48;
        }
    }

    /**
     * This constructor is package-private, so instances are created through the factory in this
     * package.
     */
    GetLandingUseCase(PostExecutionThread postExecutionThread,
                                   SubscriptionRepository subscriptionRepository,
                                   VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        this.mSubscriptionRepository = subscriptionRepository;
        this.mRunner = runner;
    }
}
