/*
 * Dagger factory that builds a new AudioScreenRocketInteractor on every get() from a Rocket and a
 * StringResourceWrapper, each taken from its provider at that moment.
 */
package ru.valvonex.client.screensimpl.audio;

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
public final class AudioScreenRocketInteractor_Factory implements Factory<AudioScreenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private AudioScreenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public AudioScreenRocketInteractor get() {
    // Nothing is cached here, so if several interactors should share one Rocket, the supplied
    // rocketProvider must return the same instance each time.
    return new AudioScreenRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static AudioScreenRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    // Returns a new factory on each call.
    return new AudioScreenRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
