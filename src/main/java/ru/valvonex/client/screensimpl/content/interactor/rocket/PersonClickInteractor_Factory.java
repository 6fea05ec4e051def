/*
 * Dagger factory for PersonClickInteractor, built from the Rocket, the persons section impression
 * interactor and the content page. create keeps the three providers, and get reads each one and
 * passes the values through newInstance to the injected constructor. Nothing here caches, so each
 * get constructs a new instance.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class PersonClickInteractor_Factory implements Factory<PersonClickInteractor> {
  public final Provider<Rocket> rocketProvider;

  /**
   * The click interactor uses this dependency to build its initiator element, so it must be
   * resolvable whenever this factory is used.
   */
  public final Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider;

  public final Provider<RocketContentPage> rocketContentPageProvider;

  public PersonClickInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    this.rocketProvider = rocketProvider;
    this.personsSectionImpressionInteractorProvider = personsSectionImpressionInteractorProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
  }

  @Override
  public PersonClickInteractor get() {
    // Providers are read in constructor order.
    return newInstance(rocketProvider.get(), personsSectionImpressionInteractorProvider.get(), rocketContentPageProvider.get());
  }

  public static PersonClickInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    return new PersonClickInteractor_Factory(rocketProvider, personsSectionImpressionInteractorProvider, rocketContentPageProvider);
  }

  public static PersonClickInteractor newInstance(Rocket rocket,
      PersonsSectionImpressionInteractor personsSectionImpressionInteractor,
      RocketContentPage rocketContentPage) {
    return new PersonClickInteractor(rocket, personsSectionImpressionInteractor, rocketContentPage);
  }
}
