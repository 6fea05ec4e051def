package ru.valvonex.client.tv.domain.usecase.subscription;

import androidx.core.util.Pair;

import io.reactivex.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.SubscriptionRepository;

public final class GetFullLandingUseCase extends UseCase {

    final SubscriptionRepository mSubscriptionRepository;
    private final VersionInfoProvider.Runner mRunner;

    @Override
    public final Observable buildUseCaseObservable(final Object o) {
        // A non-Params argument throws ClassCastException here, at build time.
        final GetFullLandingUseCase.Params params = (GetFullLandingUseCase.Params) o;
        // Only the first element of each pair is used, cast to Integer. Any other type throws
        // inside the stream, and every emitted pair starts its own getLandingFull request.
        return mRunner.fromVersion()
                .flatMap(pair -> mSubscriptionRepository.getLandingFull((Integer) ((Pair) pair).first, params.siteSection));
    }

    public static final class Params {
        /**
         * Always 48; no constructor accepts another section.
         */
        final int siteSection;

        public Params() {
            siteSection = 48;
        }
    }

    GetFullLandingUseCase(PostExecutionThread postExecutionThread,
                                   SubscriptionRepository subscriptionRepository,
                                   VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        this.mSubscriptionRepository = subscriptionRepository;
        this.mRunner = runner;
    }
}
