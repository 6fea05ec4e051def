/*
 * Dagger factory that creates a new GetUserBalanceUseCase from its two Providers on every get().
 * It must sit in this package because the use case constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserBalanceUseCase_Factory implements Factory<GetUserBalanceUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Each call resolves both providers again and returns a distinct instance.
     */
    @Override public GetUserBalanceUseCase get() {
        return new GetUserBalanceUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get());
    }

    public GetUserBalanceUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserRepository> userRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
