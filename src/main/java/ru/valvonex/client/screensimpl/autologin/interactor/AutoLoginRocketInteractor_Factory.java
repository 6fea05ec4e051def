/*
 * Supplies AutoLoginRocketInteractor instances from a Rocket provider and a StringResourceWrapper
 * provider. get resolves both providers on each call and hands the results to newInstance, which
 * calls the interactor constructor directly. Because nothing is kept, no interactor is shared
 * between calls.
 */
package ru.valvonex.client.screensimpl.autologin.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AutoLoginRocketInteractor_Factory implements Factory<AutoLoginRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public AutoLoginRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public AutoLoginRocketInteractor get() {
    return newInstance(rocketProvider.get(), stringResourceWrapperProvider.get());
  }

  public static AutoLoginRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new AutoLoginRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
  }

  public static AutoLoginRocketInteractor newInstance(Rocket rocket,
      StringResourceWrapper stringResourceWrapper) {
    // Skips providers entirely, so a caller that already holds a Rocket and a string wrapper can
    // build the interactor with them. The rocket comes first, matching get.
    return new AutoLoginRocketInteractor(rocket, stringResourceWrapper);
  }
}
