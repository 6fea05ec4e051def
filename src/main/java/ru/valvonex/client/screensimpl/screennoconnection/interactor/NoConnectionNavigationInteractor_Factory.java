/*
 * Supplies NoConnectionNavigationInteractor instances built from a Navigator, a
 * ConnectionController and an AppBuildConfiguration. The static create method is the only way in
 * because the constructor is private. Each get call pulls one value from each of the three
 * providers, in that order, to construct a new interactor. No state is kept between calls apart
 * from the providers themselves, which are fixed at creation because the fields are final.
 */
package ru.valvonex.client.screensimpl.screennoconnection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoConnectionNavigationInteractor_Factory implements Factory<NoConnectionNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  private NoConnectionNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.navigatorProvider = navigatorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public final NoConnectionNavigationInteractor get() {
    // If a provider throws, construction stops and the later providers are not asked, because Java
    // evaluates arguments left to right.
    return new NoConnectionNavigationInteractor(navigatorProvider.get(), connectionControllerProvider.get(), appBuildConfigurationProvider.get());
  }

  public static NoConnectionNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    return new NoConnectionNavigationInteractor_Factory(navigatorProvider, connectionControllerProvider, appBuildConfigurationProvider);
  }
}
