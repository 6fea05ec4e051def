/*
 * Dagger factory that creates a new CollectionProductOptionsUseCase each time get() is called. It
 * resolves the repository and PostExecutionThread through their providers at that moment, not when
 * the factory is built.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class CollectionProductOptionsUseCase_Factory
    implements Factory<CollectionProductOptionsUseCase> {
  private final Provider<CardBillingRepository> cardBillingRepositoryProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CollectionProductOptionsUseCase_Factory(
      Provider<CardBillingRepository> cardBillingRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CollectionProductOptionsUseCase get() {
    // Repository comes first here, matching the use case constructor, unlike the thread-first
    // order in CheckCreditStatusUseCase_Factory.
    return new CollectionProductOptionsUseCase(
        cardBillingRepositoryProvider.get(), postExecutionThreadProvider.get());
  }
}
