/*
 * Builds a CollectionUseCaseFactory through dagger's Factory interface by pulling each constructor
 * argument from its javax.inject Provider when get() is called, not when this class is
 * constructed.
 */
package ru.valvonex.client.tv.domain.usecase.blocks.collection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionUseCaseFactory_Factory implements Factory<CollectionUseCaseFactory> {
  private final Provider<ContentRepository> contentRepositoryProvider;
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<UIThread> uiThreadProvider;

  public CollectionUseCaseFactory_Factory(Provider<ContentRepository> contentRepositoryProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UIThread> uiThreadProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.runnerProvider = runnerProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public CollectionUseCaseFactory get() {
    // Each call builds a new factory, and this class caches no instance, so any sharing depends on
    // the providers.
    return new CollectionUseCaseFactory(contentRepositoryProvider.get(), runnerProvider.get(), uiThreadProvider.get());
  }
}
