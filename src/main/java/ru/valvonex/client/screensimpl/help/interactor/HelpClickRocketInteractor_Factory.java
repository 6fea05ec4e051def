/*
 * Builds HelpClickRocketInteractor objects for Dagger: get() takes a StringResourceWrapper and a
 * Rocket from the stored providers and passes them to the constructor through newInstance.
 */
package ru.valvonex.client.screensimpl.help.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class HelpClickRocketInteractor_Factory implements Factory<HelpClickRocketInteractor> {
  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<Rocket> rocketProvider;

  public HelpClickRocketInteractor_Factory(
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<Rocket> rocketProvider) {
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public HelpClickRocketInteractor get() {
    // The providers are queried only at this point. Each call returns a new interactor, which
    // reads the help title from the wrapper it receives.
    return newInstance(stringResourceWrapperProvider.get(), rocketProvider.get());
  }

  public static HelpClickRocketInteractor_Factory create(
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<Rocket> rocketProvider) {
    return new HelpClickRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider);
  }

  /**
   * Direct construction for callers that already hold the wrapper and Rocket, in constructor
   * order.
   */
  public static HelpClickRocketInteractor newInstance(
      StringResourceWrapper stringResourceWrapper, Rocket rocket) {
    return new HelpClickRocketInteractor(stringResourceWrapper, rocket);
  }
}
