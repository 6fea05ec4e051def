/*
 * Dagger factory for WhoIsWatchingRocketInteractor. It holds four providers, set once in the
 * constructor. On each get() it pulls one Rocket, UserController, StringResourceWrapper and
 * SubscriptionController and passes them to a new interactor.
 */
package ru.valvonex.client.screensimpl.whoiswatching.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhoIsWatchingRocketInteractor_Factory implements Factory<WhoIsWatchingRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Providers are stored exactly as given with no checks, so a null provider fails only when get()
   * later calls it.
   */
  public WhoIsWatchingRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public WhoIsWatchingRocketInteractor get() {
    // The provider get() calls run left to right, so the rocket is obtained first; every call
    // yields a new interactor, and none is kept here.
    return new WhoIsWatchingRocketInteractor(rocketProvider.get(), userControllerProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get());
  }
}
