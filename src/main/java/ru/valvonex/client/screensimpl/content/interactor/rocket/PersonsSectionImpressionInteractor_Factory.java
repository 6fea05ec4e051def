/*
 * Dagger factory for PersonsSectionImpressionInteractor, built from the Rocket and the content
 * page. get reads both providers and passes them to newInstance, which constructs a new interactor
 * each time, with its own visibility and range state.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class PersonsSectionImpressionInteractor_Factory implements Factory<PersonsSectionImpressionInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<RocketContentPage> rocketContentPageProvider;

  public PersonsSectionImpressionInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    this.rocketProvider = rocketProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
  }

  @Override
  public PersonsSectionImpressionInteractor get() {
    return newInstance(rocketProvider.get(), rocketContentPageProvider.get());
  }

  public static PersonsSectionImpressionInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    return new PersonsSectionImpressionInteractor_Factory(rocketProvider, rocketContentPageProvider);
  }

  /**
   * Direct construction entry for callers that already hold both dependencies.
   */
  public static PersonsSectionImpressionInteractor newInstance(Rocket rocket,
      RocketContentPage rocketContentPage) {
    return new PersonsSectionImpressionInteractor(rocket, rocketContentPage);
  }
}
