/*
 * Builds an AudioTableOfContentsRocketInteractor from a Rocket and a string resource wrapper.
 * create() stores both providers. Each get() resolves the Rocket first, then the strings, and
 * passes them to a new interactor, so no instance is shared through this factory.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioTableOfContentsRocketInteractor_Factory implements Factory<AudioTableOfContentsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private AudioTableOfContentsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public AudioTableOfContentsRocketInteractor get() {
    return new AudioTableOfContentsRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  /**
   * Takes the providers in constructor order and forwards them unchanged. Neither provider is
   * called until get() runs.
   */
  public static AudioTableOfContentsRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new AudioTableOfContentsRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
