/*
 * Requests the full landing for a fixed site section. Every VersionData emitted by the runner's
 * version stream is flat-mapped into a `getLandingFull` call. Each call gets the version's first
 * element and the section from Params. The result stream carries whatever the repository returns.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;
import ru.valvonex.models.version.VersionData;

public final class GetFullLandingUseCase extends UseCase {

    final SubscriptionRepository mSubscriptionRepository;
    private final VersionInfoProvider.Runner mRunner;

    @Override
    public final Observable buildUseCaseObservable(final Object o) {
        // A non-Params argument fails with ClassCastException. A null argument passes the cast but
        // throws once flatMap reads `siteSection`.
        final GetFullLandingUseCase.Params params = (GetFullLandingUseCase.Params) o;
        // Only the app version (the first element) is used, and every emitted pair starts its own
        // getLandingFull request.
        return mRunner.fromVersion()
                .flatMap((VersionData pair) -> mSubscriptionRepository.getLandingFull(pair.first, params.siteSection));
    }

    /**
     * Carries only the site section. There is no way to choose another section.
     */
    public static final class Params {
        final int siteSection;

        public Params() {
            // Every Params instance holds 48, so changing this value changes the section for all
            // callers.
            siteSection = 48;
        }
    }

    /**
     * This constructor is package-private, so instances are meant to come from the factory in this
     * package.
     */
    GetFullLandingUseCase(PostExecutionThread postExecutionThread,
                                   SubscriptionRepository subscriptionRepository,
                                   VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        this.mSubscriptionRepository = subscriptionRepository;
        this.mRunner = runner;
    }
}
