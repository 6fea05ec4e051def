/*
 * Builds GetAutoCompleteItemsInteractor objects from a provider for the autocomplete search
 * repository and a provider for the build configuration. Each get() resolves both, repository
 * first, and passes them to newInstance, which calls the interactor constructor. create wraps the
 * factory constructor, newInstance serves callers that already hold both objects, and no instance
 * is cached between calls.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.search.repository.AutocompleteSearchRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAutoCompleteItemsInteractor_Factory implements Factory<GetAutoCompleteItemsInteractor> {
  public final Provider<AutocompleteSearchRepository> mAutocompleteSearchRepositoryProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  // Stores the providers without calling them, so nothing is resolved until get().
  public GetAutoCompleteItemsInteractor_Factory(
      Provider<AutocompleteSearchRepository> mAutocompleteSearchRepositoryProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.mAutocompleteSearchRepositoryProvider = mAutocompleteSearchRepositoryProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public GetAutoCompleteItemsInteractor get() {
    // Both providers are called on every get(). If the repository provider throws, the
    // configuration provider is never called.
    return newInstance(mAutocompleteSearchRepositoryProvider.get(), mAppBuildConfigurationProvider.get());
  }

  public static GetAutoCompleteItemsInteractor_Factory create(
      Provider<AutocompleteSearchRepository> mAutocompleteSearchRepositoryProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    return new GetAutoCompleteItemsInteractor_Factory(mAutocompleteSearchRepositoryProvider, mAppBuildConfigurationProvider);
  }

  public static GetAutoCompleteItemsInteractor newInstance(
      AutocompleteSearchRepository mAutocompleteSearchRepository,
      AppBuildConfiguration mAppBuildConfiguration) {
    return new GetAutoCompleteItemsInteractor(mAutocompleteSearchRepository, mAppBuildConfiguration);
  }
}
