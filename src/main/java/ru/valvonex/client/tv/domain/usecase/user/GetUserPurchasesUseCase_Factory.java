/*
 * Dagger factory that builds a new GetUserPurchasesUseCase on each get(), resolving the
 * post-execution thread and user repository from their Providers.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserPurchasesUseCase_Factory implements Factory<GetUserPurchasesUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The providers are asked again on every call, so each get() yields a separate use case.
     */
    @Override public GetUserPurchasesUseCase get() {
        return new GetUserPurchasesUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get());
    }

    public GetUserPurchasesUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserRepository> userRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
