/*
 * Dagger factory that builds a GetTextFromUrlUseCase from a repository provider and a
 * post-execution thread provider, both held for the factory's lifetime.
 */
package ru.valvonex.client.tv.domain.usecase.certificate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.repository.GetTextFromUrlRepository;

public final class GetTextFromUrlUseCase_Factory implements Factory<GetTextFromUrlUseCase> {
  private final Provider<GetTextFromUrlRepository> getTextFromUrlRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetTextFromUrlUseCase_Factory(
      Provider<GetTextFromUrlRepository> getTextFromUrlRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getTextFromUrlRepositoryProvider = getTextFromUrlRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetTextFromUrlUseCase get() {
    // Each call makes a new use case and asks both providers again, so whether instances are
    // shared depends on how those providers are scoped.
    return new GetTextFromUrlUseCase(getTextFromUrlRepositoryProvider.get(),
        postExecutionThreadProvider.get());
  }
}
