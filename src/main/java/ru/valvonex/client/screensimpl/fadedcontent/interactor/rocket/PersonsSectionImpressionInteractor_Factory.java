/*
 * Creates a PersonsSectionImpressionInteractor on each get() call from a Rocket and a
 * RocketContentPage fetched from the two stored providers. Each call yields a new instance with
 * fresh range and visibility state. Any sharing of that state with PersonClickInteractor therefore
 * depends on how this factory's output is scoped.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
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
    return new PersonsSectionImpressionInteractor(rocketProvider.get(), rocketContentPageProvider.get());
  }
}
