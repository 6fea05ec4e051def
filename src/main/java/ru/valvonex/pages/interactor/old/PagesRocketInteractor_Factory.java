/*
 * Dagger factory that builds PagesRocketInteractor objects from a Rocket provider and a
 * StringResourceWrapper provider; get resolves both providers at call time and passes the results
 * to newInstance, which calls the constructor.
 */
package ru.valvonex.pages.interactor.old;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class PagesRocketInteractor_Factory implements Factory<PagesRocketInteractor> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public PagesRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  /**
   * Each call asks both providers again and constructs a fresh interactor, so whether dependencies
   * are shared depends only on what the providers return.
   */
  @Override
  public PagesRocketInteractor get() {
    return newInstance(rocketProvider.get(), stringResourceWrapperProvider.get());
  }

  public static PagesRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new PagesRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider);
  }

  /**
   * Builds the interactor directly from ready dependencies, without touching any provider.
   */
  public static PagesRocketInteractor newInstance(Rocket rocket,
      StringResourceWrapper stringResourceWrapper) {
    return new PagesRocketInteractor(rocket, stringResourceWrapper);
  }
}
