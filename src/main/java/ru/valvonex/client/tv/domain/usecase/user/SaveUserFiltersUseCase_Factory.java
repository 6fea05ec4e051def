/*
 * Dagger factory that builds a new SaveUserFiltersUseCase on every get(), drawing the
 * post-execution thread, user repository and version runner from three Providers.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class SaveUserFiltersUseCase_Factory implements Factory<SaveUserFiltersUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<VersionInfoProvider.Runner> runnerProvider;

    /**
     * The argument order must match the use case constructor: thread, repository, then runner.
     */
    @Override public SaveUserFiltersUseCase get() {
        return new SaveUserFiltersUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get(), runnerProvider.get());
    }

    public SaveUserFiltersUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserRepository> userRepositoryProvider, Provider<VersionInfoProvider.Runner> runnerProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.runnerProvider = runnerProvider;
    }
}
