/*
 * Creates ConfirmEmailRocketInteractor instances from a Rocket provider; get() resolves the
 * provider and defers to newInstance, which calls the constructor.
 */
package ru.valvonex.client.appcore.interactor.confirmemail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class ConfirmEmailRocketInteractor_Factory implements Factory<ConfirmEmailRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public ConfirmEmailRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public ConfirmEmailRocketInteractor get() {
    // Nothing is cached here: each call yields a new interactor around whatever Rocket the
    // provider returns.
    return newInstance(mRocketProvider.get());
  }

  public static ConfirmEmailRocketInteractor_Factory create(Provider<Rocket> mRocketProvider) {
    return new ConfirmEmailRocketInteractor_Factory(mRocketProvider);
  }

  public static ConfirmEmailRocketInteractor newInstance(Rocket mRocket) {
    return new ConfirmEmailRocketInteractor(mRocket);
  }
}
