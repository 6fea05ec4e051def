/*
 * Builds a PageInteractor from whatever PageRepository the injected provider yields at the moment
 * get() is called.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pages.repository.PageRepository;

/**
 * A {@link dagger.internal.Factory Factory} for instances of {@link PageInteractor}.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PageInteractor_Factory implements Factory<PageInteractor> {
  public final Provider<PageRepository> mRepositoryProvider;

  public PageInteractor_Factory(Provider<PageRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public PageInteractor get() {
    // The provider is asked on every call, so each get() makes a new interactor; whether the
    // repository is shared depends on that provider's scoping.
    return new PageInteractor(mRepositoryProvider.get());
  }
}
