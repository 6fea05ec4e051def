/*
 * Produces SupportInfoInteractor objects for Dagger by resolving the stored SupportInfoRepository
 * provider inside get() and passing the repository to a new interactor, one per call.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.SupportInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportInfoInteractor_Factory implements Factory<SupportInfoInteractor> {
  // Kept unresolved so that getting the repository is deferred until an interactor is requested.
  public final Provider<SupportInfoRepository> mRepositoryProvider;

  public SupportInfoInteractor_Factory(Provider<SupportInfoRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public final SupportInfoInteractor get() {
    return new SupportInfoInteractor(mRepositoryProvider.get());
  }
}
