/*
 * Supplies a PlayerProblemRocketInteractor from a Rocket and a StringResourceWrapper, built the
 * same way as the rate playback rocket interactor. get() resolves both providers and newInstance
 * calls the constructor with them, producing a new interactor every time.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class PlayerProblemRocketInteractor_Factory
    implements Factory<PlayerProblemRocketInteractor> {
  /**
   * Final and assigned once, and a null provider is stored without complaint and fails only when
   * get() dereferences it.
   */
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public PlayerProblemRocketInteractor_Factory(
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public PlayerProblemRocketInteractor get() {
    // Rocket is resolved first and then the string wrapper, which matches the constructor's
    // parameter order.
    return newInstance(
        mRocketProvider.get(), stringResourceWrapperProvider.get());
  }

  public static PlayerProblemRocketInteractor_Factory create(
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new PlayerProblemRocketInteractor_Factory(
        mRocketProvider, stringResourceWrapperProvider);
  }

  /**
   * Proxies {@link PlayerProblemRocketInteractor#PlayerProblemRocketInteractor}.
   */
  public static PlayerProblemRocketInteractor newInstance(
      Rocket rocket, StringResourceWrapper stringResourceWrapper) {
    return new PlayerProblemRocketInteractor(rocket, stringResourceWrapper);
  }
}
