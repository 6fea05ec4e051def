/*
 * Dagger factory that pairs a Rocket with a StringResourceWrapper to build a
 * CreateProfileScreenRocketInteractor. Both providers are held from construction and queried only
 * in get(), which returns a new interactor each time. The presenter factory takes an interactor of
 * this type through its rocketInteractorProvider.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileScreenRocketInteractor_Factory implements Factory<CreateProfileScreenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public CreateProfileScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public CreateProfileScreenRocketInteractor get() {
    return new CreateProfileScreenRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
