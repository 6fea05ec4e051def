/*
 * Dagger factory that builds BundlesInteractor from a BundlesRepository provider: get() asks the
 * provider for a repository and constructs a new interactor on every call, while newInstance skips
 * the provider for callers that already hold a repository.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.repository.BundlesRepository;

@DaggerGenerated
public final class BundlesInteractor_Factory implements Factory<BundlesInteractor> {
  public final Provider<BundlesRepository> bundlesRepositoryProvider;

  public BundlesInteractor_Factory(Provider<BundlesRepository> bundlesRepositoryProvider) {
    this.bundlesRepositoryProvider = bundlesRepositoryProvider;
  }

  @Override
  public BundlesInteractor get() {
    // Each call yields a fresh interactor; this class holds no instance between calls.
    return newInstance(bundlesRepositoryProvider.get());
  }

  public static BundlesInteractor_Factory create(
      Provider<BundlesRepository> bundlesRepositoryProvider) {
    return new BundlesInteractor_Factory(bundlesRepositoryProvider);
  }

  public static BundlesInteractor newInstance(BundlesRepository bundlesRepository) {
    return new BundlesInteractor(bundlesRepository);
  }
}
