/*
 * Supplies GetAutoCompleteItemsInteractor objects to Dagger's object graph. The factory stores the
 * two providers when it is built. Each get() call asks both providers for a current value and
 * builds a new interactor from them, so whether the repository or configuration is shared is
 * decided by the providers, not here. create wraps the providers, and newInstance builds an
 * interactor from values that are already resolved.
 */
package ru.valvonex.client.screensimpl.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.search.repository.AutocompleteSearchRepository;

public final class GetAutoCompleteItemsInteractor_Factory implements Factory<GetAutoCompleteItemsInteractor> {
  private final Provider<AutocompleteSearchRepository> repositoryProvider;

  private final Provider<AppBuildConfiguration> configurationProvider;

  public GetAutoCompleteItemsInteractor_Factory(
      Provider<AutocompleteSearchRepository> repositoryProvider,
      Provider<AppBuildConfiguration> configurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GetAutoCompleteItemsInteractor get() {
    // The repository is resolved before the configuration, in the same order the interactor's
    // constructor takes them.
    return newInstance(repositoryProvider.get(), configurationProvider.get());
  }

  public static GetAutoCompleteItemsInteractor_Factory create(
      Provider<AutocompleteSearchRepository> repositoryProvider,
      Provider<AppBuildConfiguration> configurationProvider) {
    return new GetAutoCompleteItemsInteractor_Factory(repositoryProvider, configurationProvider);
  }

  public static GetAutoCompleteItemsInteractor newInstance(
      AutocompleteSearchRepository repository, AppBuildConfiguration configuration) {
    return new GetAutoCompleteItemsInteractor(repository, configuration);
  }
}
