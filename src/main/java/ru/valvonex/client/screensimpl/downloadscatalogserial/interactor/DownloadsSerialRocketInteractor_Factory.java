/*
 * Dagger factory for DownloadsSerialRocketInteractor: it keeps providers for Rocket and
 * UserController and, on each get(), resolves both and builds a new interactor through its @Inject
 * constructor.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.interactor;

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
public final class DownloadsSerialRocketInteractor_Factory implements Factory<DownloadsSerialRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userContorllerProvider;

  public DownloadsSerialRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<UserController> userContorllerProvider) {
    this.rocketProvider = rocketProvider;
    this.userContorllerProvider = userContorllerProvider;
  }

  @Override
  public DownloadsSerialRocketInteractor get() {
    // Order matches the constructor, Rocket first and then UserController.
    return new DownloadsSerialRocketInteractor(rocketProvider.get(), userContorllerProvider.get());
  }
}
