/*
 * Dagger factory for FiltersRepository: it holds one provider per constructor dependency and, on
 * each get, asks every provider for a value and passes the values to a new repository. No instance
 * is cached here; whether dependencies are shared between repositories depends on how each
 * provider is bound.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<StringResourceWrapper> resourcesWrapperProvider;

  public final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public final Provider<CountriesRepository> countriesRepositoryProvider;

  public final Provider<SortRepository> sortRepositoryProvider;

  public final Provider<YearsProvider> yearsProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  /**
   * Providers are only stored here; none is resolved until get runs.
   */
  public FiltersRepository_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<StringResourceWrapper> resourcesWrapperProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<SortRepository> sortRepositoryProvider, Provider<YearsProvider> yearsProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.runnerProvider = runnerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.sortRepositoryProvider = sortRepositoryProvider;
    this.yearsProvider = yearsProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public final FiltersRepository get() {
    // The arguments follow the constructor's order: runner, subscription controller, strings,
    // categories, countries, sort, years and build configuration, and the get calls run in that
    // order too.
    return new FiltersRepository(runnerProvider.get(), subscriptionControllerProvider.get(), resourcesWrapperProvider.get(), categoriesRepositoryProvider.get(), countriesRepositoryProvider.get(), sortRepositoryProvider.get(), yearsProvider.get(), appBuildConfigurationProvider.get());
  }
}
