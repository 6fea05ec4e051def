/*
 * Dagger factory for RocketPaymentInteractor, which needs a Rocket and a StringResourceWrapper.
 * get() pulls one of each from the stored providers and passes them to newInstance. create()
 * stores providers, and newInstance takes ready instances.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class RocketPaymentInteractor_Factory implements Factory<RocketPaymentInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public RocketPaymentInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public RocketPaymentInteractor get() {
    // Rocket is resolved before the string wrapper, matching the constructor's parameter order.
    return newInstance(rocketProvider.get(), stringResourceWrapperProvider.get());
  }

  public static RocketPaymentInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new RocketPaymentInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
  }

  public static RocketPaymentInteractor newInstance(Rocket rocket,
      StringResourceWrapper stringResourceWrapper) {
    return new RocketPaymentInteractor(rocket, stringResourceWrapper);
  }
}
