/*
 * Saves a user filter once version information is available. The runner's stream supplies an app
 * version, and for each emission the filter taken from Params is saved through the repository.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.content.Filter;

public final class SaveUserFiltersUseCase extends UseCase {
    final UserRepository mUserRepository;
    private final VersionInfoProvider.Runner mRunner;

    public static final class Params {
        /**
         * The filter is passed on unchanged; null is not checked here.
         */
        final Filter mFilter;

        public Params(final Filter filter) {
            mFilter = filter;
        }
    }

    SaveUserFiltersUseCase(final PostExecutionThread postExecutionThread,
                           final UserRepository userRepository,
                           final VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mUserRepository = userRepository;
        mRunner = runner;
    }

    @Override
    public Observable buildUseCaseObservable(final Object object) {
        Params params = (Params) object;
        // flatMap starts one save per pair the runner emits and completes when the runner and
        // every save complete. pair.first is the same element the welcome-video use case stores as
        // actualAppVersion.
        return mRunner.fromVersion()
                      .flatMap(pair -> mUserRepository.saveUserFilter(pair.first, params.mFilter));
    }
}
