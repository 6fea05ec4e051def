/*
 * Dagger factory for CatalogRocketInteractor that holds providers for the Rocket, string resources
 * and AppBuildConfiguration. Each get() resolves all three and constructs a new interactor from
 * them. CatalogScreenPresenter_Factory in this package takes a Provider of the interactor type
 * built here.
 */
package ru.valvonex.client.screensimpl.screencatalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogRocketInteractor_Factory implements Factory<CatalogRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public CatalogRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public CatalogRocketInteractor get() {
    // Providers are resolved in argument order: rocket, then strings, then build configuration. An
    // exception from an earlier one skips the later ones, and no interactor is made.
    return new CatalogRocketInteractor(rocketProvider.get(), stringsProvider.get(), appBuildConfigurationProvider.get());
  }
}
