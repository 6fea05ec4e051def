/*
 * Dagger factory for DownloadsCatalogRocketInteractor that holds providers for Rocket and
 * UserController; each get() resolves both and calls the @Inject constructor, giving a new
 * instance per call.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadsCatalogRocketInteractor_Factory implements Factory<DownloadsCatalogRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public DownloadsCatalogRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public DownloadsCatalogRocketInteractor get() {
    // The Rocket provider is read first, then the user controller, matching the constructor's
    // parameter order.
    return new DownloadsCatalogRocketInteractor(rocketProvider.get(), userControllerProvider.get());
  }
}
