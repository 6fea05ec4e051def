/*
 * Dagger factory that creates a new ContentPurchaseOptionsMulti on each get() call from the
 * PostExecutionThread and repository providers.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class ContentPurchaseOptionsMulti_Factory
    implements Factory<ContentPurchaseOptionsMulti> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<CardBillingRepository> cardBillingRepositoryProvider;

  public ContentPurchaseOptionsMulti_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CardBillingRepository> cardBillingRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
  }

  @Override
  public ContentPurchaseOptionsMulti get() {
    // Thread first, repository second, mirroring the use case constructor. Each get() resolves
    // both providers again.
    return new ContentPurchaseOptionsMulti(
        postExecutionThreadProvider.get(), cardBillingRepositoryProvider.get());
  }
}
