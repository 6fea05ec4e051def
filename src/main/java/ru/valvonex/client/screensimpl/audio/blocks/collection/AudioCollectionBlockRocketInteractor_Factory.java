/*
 * Dagger factory that builds AudioCollectionBlockRocketInteractor from a single
 * AudioScreenRocketInteractor, the same type that is also injected into AudioScreenPresenter.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioCollectionBlockRocketInteractor_Factory implements Factory<AudioCollectionBlockRocketInteractor> {
  public final Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider;

  private AudioCollectionBlockRocketInteractor_Factory(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider) {
    this.audioRocketInteractorProvider = audioRocketInteractorProvider;
  }

  @Override
  public AudioCollectionBlockRocketInteractor get() {
    // Whether the block and the presenter share one AudioScreenRocketInteractor depends on
    // audioRocketInteractorProvider. This factory asks it once per get() and keeps nothing.
    return new AudioCollectionBlockRocketInteractor(audioRocketInteractorProvider.get());
  }

  public static AudioCollectionBlockRocketInteractor_Factory create(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider) {
    return new AudioCollectionBlockRocketInteractor_Factory(audioRocketInteractorProvider);
  }
}
