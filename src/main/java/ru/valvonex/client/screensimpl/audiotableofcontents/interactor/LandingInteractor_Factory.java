/*
 * Builds a LandingInteractor around a LandingRepository obtained from a single provider. create()
 * stores the provider unresolved. Each get() asks it for a repository and wraps that in a new
 * interactor, so repeated calls give distinct interactors.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.LandingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LandingInteractor_Factory implements Factory<LandingInteractor> {
  public final Provider<LandingRepository> landingRepositoryProvider;

  private LandingInteractor_Factory(Provider<LandingRepository> landingRepositoryProvider) {
    this.landingRepositoryProvider = landingRepositoryProvider;
  }

  @Override
  public LandingInteractor get() {
    return new LandingInteractor(landingRepositoryProvider.get());
  }

  /**
   * Only public way to make this factory, since the constructor is private.
   */
  public static LandingInteractor_Factory create(
      Provider<LandingRepository> landingRepositoryProvider) {
    return new LandingInteractor_Factory(landingRepositoryProvider);
  }
}
