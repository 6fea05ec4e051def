/*
 * Supplies SuperVpkFullScreenRocketInteractor objects by asking a Rocket provider and a Navigator
 * provider for a value on every get call and constructing a new interactor from the pair; create
 * is the only entry point, since the constructor is private.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperVpkFullScreenRocketInteractor_Factory implements Factory<SuperVpkFullScreenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<Navigator> navigatorProvider;

  private SuperVpkFullScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketProvider = rocketProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SuperVpkFullScreenRocketInteractor get() {
    // The Rocket provider is queried before the Navigator provider, matching the interactor
    // constructor's argument order; nothing is cached between calls.
    return new SuperVpkFullScreenRocketInteractor(rocketProvider.get(), navigatorProvider.get());
  }

  public static SuperVpkFullScreenRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider) {
    return new SuperVpkFullScreenRocketInteractor_Factory(rocketProvider, navigatorProvider);
  }
}
