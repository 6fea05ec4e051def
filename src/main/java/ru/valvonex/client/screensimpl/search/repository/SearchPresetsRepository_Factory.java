/*
 * Produces SearchPresetsRepository objects for Dagger, using the same runner and cache-manager
 * pair of providers as the autocomplete repository factory. Each get() pulls both values and
 * passes them to newInstance, which allocates a fresh repository. create simply wraps the two
 * providers in a new factory.
 */
package ru.valvonex.client.screensimpl.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class SearchPresetsRepository_Factory implements Factory<SearchPresetsRepository> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<ICacheManager> managerProvider;

  public SearchPresetsRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ICacheManager> managerProvider) {
    this.runnerProvider = runnerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SearchPresetsRepository get() {
    // Neither provider value is cached here, so each call may see different runner or manager
    // objects if the providers change them.
    return newInstance(runnerProvider.get(), managerProvider.get());
  }

  public static SearchPresetsRepository_Factory create(
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<ICacheManager> managerProvider) {
    return new SearchPresetsRepository_Factory(runnerProvider, managerProvider);
  }

  public static SearchPresetsRepository newInstance(VersionInfoProvider.Runner runner,
      ICacheManager manager) {
    return new SearchPresetsRepository(runner, manager);
  }
}
