/*
 * Supplies FaqInteractor objects for injection, each built around a FaqRepository taken from a
 * single stored provider.
 */
package ru.valvonex.client.screensimpl.faq.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.faq.repository.FaqRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqInteractor_Factory implements Factory<FaqInteractor> {
  public final Provider<FaqRepository> mRepositoryProvider;

  public FaqInteractor_Factory(Provider<FaqRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public FaqInteractor get() {
    // The repository is fetched on every call, so each new interactor receives whatever the
    // provider returns at that moment.
    return new FaqInteractor(mRepositoryProvider.get());
  }
}
