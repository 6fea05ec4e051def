/*
 * Dagger factory that returns a new GetRedirectUrlUseCase on each get(). It shares the package so
 * it can call the package-private constructor.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class GetRedirectUrlUseCase_Factory implements Factory<GetRedirectUrlUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<CardBillingRepository> cardBillingRepositoryProvider;

  public GetRedirectUrlUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CardBillingRepository> cardBillingRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
  }

  @Override
  public GetRedirectUrlUseCase get() {
    // Both providers are resolved again on every call, thread first and repository second as the
    // constructor expects.
    return new GetRedirectUrlUseCase(postExecutionThreadProvider.get(), cardBillingRepositoryProvider.get());
  }
}
