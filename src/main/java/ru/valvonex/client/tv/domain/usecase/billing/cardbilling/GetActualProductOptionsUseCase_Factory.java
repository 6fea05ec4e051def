/*
 * Creates a new GetActualProductOptionsUseCase on each get from the repository and
 * post-execution-thread providers, with no caching.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class GetActualProductOptionsUseCase_Factory
implements Factory<GetActualProductOptionsUseCase> {
    private final Provider<CardBillingRepository> cardBillingRepositoryProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    @Override
    public final GetActualProductOptionsUseCase get() {
        // Arguments go repository first and thread second, matching the use case constructor. Each
        // call pulls fresh values from both providers, so any reuse depends on how those providers
        // are scoped.
        return new GetActualProductOptionsUseCase(this.cardBillingRepositoryProvider.get(), this.postExecutionThreadProvider.get());
    }

    public GetActualProductOptionsUseCase_Factory(Provider<CardBillingRepository> cardBillingRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }
}
