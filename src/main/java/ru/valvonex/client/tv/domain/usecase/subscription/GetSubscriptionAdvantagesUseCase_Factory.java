/*
 * Dagger Factory that creates a new GetSubscriptionAdvantagesUseCase on each `get` call. It passes
 * fresh values from the thread, A/B test and string providers. Nothing is cached between calls.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

public final class GetSubscriptionAdvantagesUseCase_Factory implements Factory<GetSubscriptionAdvantagesUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Stores the providers only. Nothing is resolved until `get`.
   */
  public GetSubscriptionAdvantagesUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * The provider values follow the use case's public constructor order: thread, A/B tests,
   * strings.
   */
  @Override public GetSubscriptionAdvantagesUseCase get() {
    return new GetSubscriptionAdvantagesUseCase(
        postExecutionThreadProvider.get(), abTestsManagerProvider.get(), stringsProvider.get());
  }
}
