/*
 * Builds AutocompleteSearchRepository objects for Dagger from a VersionInfoProvider.Runner
 * provider and an ICacheManager provider. Both providers are fixed at construction. Every get()
 * resolves them in that order and constructs a new repository through newInstance. The static
 * create and newInstance give generated wiring code a way to build either the factory or the
 * repository directly.
 */
package ru.valvonex.client.screensimpl.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class AutocompleteSearchRepository_Factory implements Factory<AutocompleteSearchRepository> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<ICacheManager> managerProvider;

  public AutocompleteSearchRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> managerProvider) {
    this.runnerProvider = runnerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AutocompleteSearchRepository get() {
    // The runner is fetched before the cache manager, and a new repository object is returned each
    // time.
    return newInstance(runnerProvider.get(), managerProvider.get());
  }

  public static AutocompleteSearchRepository_Factory create(
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<ICacheManager> managerProvider) {
    return new AutocompleteSearchRepository_Factory(runnerProvider, managerProvider);
  }

  public static AutocompleteSearchRepository newInstance(VersionInfoProvider.Runner runner,
      ICacheManager manager) {
    return new AutocompleteSearchRepository(runner, manager);
  }
}
