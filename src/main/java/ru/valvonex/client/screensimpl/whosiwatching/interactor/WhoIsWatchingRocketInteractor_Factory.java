/*
 * Supplies WhoIsWatchingRocketInteractor objects to Dagger's dependency graph from three
 * providers: Rocket, UserController and StringResourceWrapper. create wires the providers into a
 * factory instance. Each get() call resolves all three in a fixed order and passes them to
 * newInstance, which calls the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.whosiwatching.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class WhoIsWatchingRocketInteractor_Factory implements Factory<WhoIsWatchingRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public WhoIsWatchingRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public final WhoIsWatchingRocketInteractor get() {
    // Providers are queried on every call, and in the same order as newInstance's parameters; any
    // sharing of the resulting objects comes from the providers' own scoping.
    return newInstance(rocketProvider.get(), userControllerProvider.get(), stringResourceWrapperProvider.get());
  }

  public static WhoIsWatchingRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new WhoIsWatchingRocketInteractor_Factory(rocketProvider, userControllerProvider, stringResourceWrapperProvider);
  }

  /**
   * Usable without providers when the three dependencies are already available.
   */
  public static WhoIsWatchingRocketInteractor newInstance(Rocket rocket,
      UserController userController, StringResourceWrapper stringResourceWrapper) {
    return new WhoIsWatchingRocketInteractor(rocket, userController, stringResourceWrapper);
  }
}
