/*
 * Creates a PopupConstructorRocketInteractor on each get() from a Rocket and a
 * StringResourceWrapper, resolved from their providers in that order at call time. The factory
 * stores only the two providers, so it keeps no interactor between calls, and any sharing comes
 * from the providers.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupConstructorRocketInteractor_Factory implements Factory<PopupConstructorRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public PopupConstructorRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PopupConstructorRocketInteractor get() {
    return new PopupConstructorRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
