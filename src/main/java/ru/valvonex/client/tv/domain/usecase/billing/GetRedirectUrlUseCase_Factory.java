/*
 * Supplies GetRedirectUrlUseCase instances for dependency injection from a post-execution thread
 * provider and a card billing repository provider.
 */
package ru.valvonex.client.tv.domain.usecase.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class GetRedirectUrlUseCase_Factory implements Factory<GetRedirectUrlUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<CardBillingRepository> cardBillingRepositoryProvider;

    public GetRedirectUrlUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                         Provider<CardBillingRepository> cardBillingRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
    }

    @Override
    public final GetRedirectUrlUseCase get() {
        // Each call yields a new use case; dependencies are read from the providers at that
        // moment, so their sharing follows the providers' own scoping.
        return new GetRedirectUrlUseCase(postExecutionThreadProvider.get(), cardBillingRepositoryProvider.get());
    }
}
