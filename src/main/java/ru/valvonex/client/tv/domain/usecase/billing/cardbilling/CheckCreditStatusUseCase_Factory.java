/*
 * Dagger factory that builds a new CheckCreditStatusUseCase on every get() call, pulling a fresh
 * value from each of its two providers.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class CheckCreditStatusUseCase_Factory implements Factory<CheckCreditStatusUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<CardBillingRepository> cardBillingRepositoryProvider;

  public CheckCreditStatusUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CardBillingRepository> cardBillingRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
  }

  @Override
  public CheckCreditStatusUseCase get() {
    // Arguments go in the constructor's order, thread first and repository second. Swapping the
    // providers would not compile because their types differ.
    return new CheckCreditStatusUseCase(postExecutionThreadProvider.get(), cardBillingRepositoryProvider.get());
  }
}
