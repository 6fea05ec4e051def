/*
 * Builds AudioPlayerRocketInteractor instances from a Rocket provider and a StringResourceWrapper
 * provider held in final fields. The private constructor leaves create as the only entry point.
 * Each get asks the Rocket provider first, then the strings provider, before constructing a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.audioplayer;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPlayerRocketInteractor_Factory implements Factory {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private AudioPlayerRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // An exception from either provider propagates out of get unchanged, and no interactor is
    // built.
    return new AudioPlayerRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static AudioPlayerRocketInteractor_Factory create(Provider rocketProvider,
      Provider stringsProvider) {
    return new AudioPlayerRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
