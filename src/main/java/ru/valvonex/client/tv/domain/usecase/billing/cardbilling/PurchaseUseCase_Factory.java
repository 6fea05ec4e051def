/*
 * Dagger factory that constructs a new PurchaseUseCase on every get() call from the current values
 * of its PostExecutionThread and repository providers.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<CardBillingRepository> cardBillingRepositoryProvider;

  public PurchaseUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CardBillingRepository> cardBillingRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
  }

  @Override
  public PurchaseUseCase get() {
    // Thread first, repository second, as PurchaseUseCase's constructor declares them.
    return new PurchaseUseCase(postExecutionThreadProvider.get(), cardBillingRepositoryProvider.get());
  }
}
