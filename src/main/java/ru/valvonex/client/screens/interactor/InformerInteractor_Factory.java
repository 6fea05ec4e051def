/*
 * Supplies InformerInteractor instances through Dagger's Factory interface. Each get() call wraps
 * the LandingRepository that the stored provider returns at that moment in a new interactor.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.LandingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InformerInteractor_Factory implements Factory<InformerInteractor> {
  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public InformerInteractor_Factory(Provider<LandingRepository> mLandingRepositoryProvider) {
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
  }

  @Override
  public final InformerInteractor get() {
    // Builds a new interactor per call. Sharing of the repository depends on the provider's
    // binding.
    return new InformerInteractor(mLandingRepositoryProvider.get());
  }
}
