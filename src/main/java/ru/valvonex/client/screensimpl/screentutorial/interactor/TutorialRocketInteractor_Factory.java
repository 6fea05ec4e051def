/*
 * Dagger factory for TutorialRocketInteractor, which needs a string-resource wrapper and a Rocket.
 * create stores the two providers. get() reads both and passes them to newInstance. newInstance
 * calls the constructor directly, for callers that already hold the values.
 */
package ru.valvonex.client.screensimpl.screentutorial.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialRocketInteractor_Factory implements Factory<TutorialRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public TutorialRocketInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<Rocket> rocketProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
  }

  // Queries both providers, strings first, on every call and builds a new interactor each time.
  @Override
  public TutorialRocketInteractor get() {
    return newInstance(stringsProvider.get(), rocketProvider.get());
  }

  public static TutorialRocketInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider) {
    return new TutorialRocketInteractor_Factory(stringsProvider, rocketProvider);
  }

  // Argument order matches the TutorialRocketInteractor constructor; a change there must be
  // mirrored here and in get().
  public static TutorialRocketInteractor newInstance(StringResourceWrapper strings, Rocket rocket) {
    return new TutorialRocketInteractor(strings, rocket);
  }
}
