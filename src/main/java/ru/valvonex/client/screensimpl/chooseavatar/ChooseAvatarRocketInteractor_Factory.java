/*
 * Supplies ChooseAvatarRocketInteractor to Dagger: the constructor only stores a Rocket provider
 * and a StringResourceWrapper provider, and each get() call resolves both and builds a new
 * interactor from them.
 */
package ru.valvonex.client.screensimpl.chooseavatar;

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
public final class ChooseAvatarRocketInteractor_Factory implements Factory<ChooseAvatarRocketInteractor> {
  public final Provider<Rocket> rocketProvider;
  public final Provider<StringResourceWrapper> stringsProvider;

  public ChooseAvatarRocketInteractor_Factory(Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ChooseAvatarRocketInteractor get() {
    // Rocket is resolved before strings because Java evaluates arguments left to right; a null
    // provider fails here, not in the constructor.
    return new ChooseAvatarRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
