/*
 * Supplies HydraBlockRocketInteractor objects for Dagger by holding one
 * AudioScreenRocketInteractor provider and resolving it only when get runs.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HydraBlockRocketInteractor_Factory implements Factory<HydraBlockRocketInteractor> {
  public final Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider;

  private HydraBlockRocketInteractor_Factory(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider) {
    this.audioRocketInteractorProvider = audioRocketInteractorProvider;
  }

  @Override
  public HydraBlockRocketInteractor get() {
    // A new rocket interactor is built on every call around whatever the provider returns at that
    // moment.
    return new HydraBlockRocketInteractor(audioRocketInteractorProvider.get());
  }

  /**
   * Static entry point because the constructor is private; it only wraps the given provider and
   * resolves nothing yet.
   */
  public static HydraBlockRocketInteractor_Factory create(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider) {
    return new HydraBlockRocketInteractor_Factory(audioRocketInteractorProvider);
  }
}
