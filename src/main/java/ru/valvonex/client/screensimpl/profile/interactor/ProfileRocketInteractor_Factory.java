/*
 * Dagger factory that builds a new ProfileRocketInteractor on each get. It takes the Rocket and
 * the string resource wrapper from their providers at that moment, not when the factory is
 * constructed.
 */
package ru.valvonex.client.screensimpl.profile.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class ProfileRocketInteractor_Factory implements Factory<ProfileRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public ProfileRocketInteractor_Factory(
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public ProfileRocketInteractor get() {
    // Nothing is cached here, so each get runs the constructor again and reads the titles from
    // resources again.
    return new ProfileRocketInteractor(
        rocketProvider.get(), stringResourceWrapperProvider.get());
  }
}
