/*
 * Supplies new GetPresetsTabsUseCase instances through Dagger's Factory interface. It holds one
 * provider per constructor argument, and on every get() it asks each provider for its value and
 * passes the three to the package-private constructor in order.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@SuppressWarnings("all")
public final class GetPresetsTabsUseCase_Factory implements Factory<GetPresetsTabsUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  public GetPresetsTabsUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public GetPresetsTabsUseCase get() {
    // The providers are queried on each call, so whether dependencies are shared between instances
    // depends on how they are bound, not on this factory.
    return new GetPresetsTabsUseCase(postExecutionThreadProvider.get(), contentRepositoryProvider.get(), runnerProvider.get());
  }
}
