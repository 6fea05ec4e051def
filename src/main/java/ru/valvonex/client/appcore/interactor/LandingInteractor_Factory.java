/*
 * Creates LandingInteractor instances from a version-info runner provider and a landing repository
 * provider. Both are kept in fields and resolved only when get is called.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LandingRepository;

@DaggerGenerated
@SuppressWarnings(
    value = {
        "javax.inject.Qualifier",
        "rawtypes"
    }
)
public final class LandingInteractor_Factory implements Factory<LandingInteractor> {
  // Provider of the runner; despite its name, this field holds the provider, not the runner.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<LandingRepository> repositoryProvider;

  public LandingInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<LandingRepository> repositoryProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LandingInteractor get() {
    // Both providers are queried on every call, in constructor order, and each call returns a new
    // interactor.
    return newInstance(versionInfoProvider.get(), repositoryProvider.get());
  }

  // Stores the providers without resolving them, so no dependency is created until get.
  public static LandingInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<LandingRepository> repositoryProvider) {
    return new LandingInteractor_Factory(versionInfoProvider, repositoryProvider);
  }

  // Constructs the interactor from already resolved values, for callers that hold the dependencies
  // directly.
  public static LandingInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      LandingRepository repository) {
    return new LandingInteractor(versionInfoProvider, repository);
  }
}
