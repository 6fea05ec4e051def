/*
 * Dagger factory that builds a new GetAddCardUrlUseCase per get() call. It sits in the same
 * package so it can reach the package-private constructor.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class GetAddCardUrlUseCase_Factory implements Factory<GetAddCardUrlUseCase> {
  private final Provider<CardBillingRepository> repositoryProvider;
  private final Provider<PostExecutionThread> uiThreadProvider;

  public GetAddCardUrlUseCase_Factory(Provider<CardBillingRepository> repositoryProvider,
      Provider<PostExecutionThread> uiThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public GetAddCardUrlUseCase get() {
    // The provider named uiThreadProvider supplies the PostExecutionThread argument.
    return new GetAddCardUrlUseCase(repositoryProvider.get(), uiThreadProvider.get());
  }
}
