/*
 * Creates a new GetBillingPurchaseUseCase on every get from the post-execution-thread and
 * card-billing repository providers, and caches nothing itself.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class GetBillingPurchaseUseCase_Factory
implements Factory<GetBillingPurchaseUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<CardBillingRepository> cardBillingRepositoryProvider;

    @Override
    public final GetBillingPurchaseUseCase get() {
        // Thread provider first and repository second, matching the use case constructor. Swapping
        // them would not compile because the types differ.
        return new GetBillingPurchaseUseCase(this.postExecutionThreadProvider.get(), this.cardBillingRepositoryProvider.get());
    }

    public GetBillingPurchaseUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CardBillingRepository> cardBillingRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
    }
}
