/*
 * Dagger factory returning a fresh ContentProductOptionsUseCase on each get(), built from whatever
 * the repository and PostExecutionThread providers yield at that call.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.CardBillingRepository;

public final class ContentProductOptionsUseCase_Factory
    implements Factory<ContentProductOptionsUseCase> {
  private final Provider<CardBillingRepository> cardBillingRepositoryProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ContentProductOptionsUseCase_Factory(
      Provider<CardBillingRepository> cardBillingRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.cardBillingRepositoryProvider = cardBillingRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ContentProductOptionsUseCase get() {
    // Repository first, then thread, the same order the use case constructor takes them.
    return new ContentProductOptionsUseCase(
        cardBillingRepositoryProvider.get(), postExecutionThreadProvider.get());
  }
}
