/*
 * Supplies SausageBlockRocketInteractor objects for Dagger around a single
 * AudioScreenRocketInteractor provider.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SausageBlockRocketInteractor_Factory implements Factory<SausageBlockRocketInteractor> {
  public final Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider;

  private SausageBlockRocketInteractor_Factory(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider) {
    this.audioRocketInteractorProvider = audioRocketInteractorProvider;
  }

  @Override
  public SausageBlockRocketInteractor get() {
    // A new rocket interactor per call; whether the wrapped audio rocket interactor is shared
    // depends on that provider's binding.
    return new SausageBlockRocketInteractor(audioRocketInteractorProvider.get());
  }

  /**
   * The result is what SausageBlockInteractor_Factory.create accepts, since it takes only this
   * concrete type for its rocket dependency.
   */
  public static SausageBlockRocketInteractor_Factory create(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider) {
    return new SausageBlockRocketInteractor_Factory(audioRocketInteractorProvider);
  }
}
