/*
 * Builds an AudioPlayerErrorRocketInteractor from a single Rocket provider. create() stores the
 * provider without calling it, and each get() asks it for a Rocket and passes that to a new
 * interactor, so this factory caches no instance.
 */
package ru.valvonex.client.screensimpl.audioplayer.error;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioPlayerErrorRocketInteractor_Factory implements Factory<AudioPlayerErrorRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  private AudioPlayerErrorRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public AudioPlayerErrorRocketInteractor get() {
    return new AudioPlayerErrorRocketInteractor(rocketProvider.get());
  }

  /**
   * Only way to obtain the factory, since the constructor is private; the provider is stored as
   * is.
   */
  public static AudioPlayerErrorRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider) {
    return new AudioPlayerErrorRocketInteractor_Factory(rocketProvider);
  }
}
