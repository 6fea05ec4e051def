/*
 * Supplies AudioUnfinishedBlockRocketInteractor objects by wrapping a single
 * AudioScreenRocketInteractor provider; create stores it, and each get call pulls a value from
 * that provider and builds a new interactor around it.
 */
package ru.valvonex.client.screensimpl.audio.blocks.unfinished;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioUnfinishedBlockRocketInteractor_Factory implements Factory {
  public final Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider;

  private AudioUnfinishedBlockRocketInteractor_Factory(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider) {
    this.audioRocketInteractorProvider = audioRocketInteractorProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached, so two get calls give two interactors, which share a rocket interactor
    // only if the provider itself returns the same one.
    return new AudioUnfinishedBlockRocketInteractor(audioRocketInteractorProvider.get());
  }

  public static AudioUnfinishedBlockRocketInteractor_Factory create(
      Provider audioRocketInteractorProvider) {
    return new AudioUnfinishedBlockRocketInteractor_Factory(audioRocketInteractorProvider);
  }
}
