/*
 * Supplies PromoBlockRocketInteractor objects for Dagger from an AudioScreenRocketInteractor
 * provider and a ResourcesWrapper provider. Unlike the Hydra and Sausage rocket factories, which
 * wrap only the audio rocket interactor, this one also needs resources.
 */
package ru.valvonex.client.screensimpl.audio.blocks.promo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoBlockRocketInteractor_Factory implements Factory<PromoBlockRocketInteractor> {
  public final Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  private PromoBlockRocketInteractor_Factory(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.audioRocketInteractorProvider = audioRocketInteractorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PromoBlockRocketInteractor get() {
    // Each call resolves the audio rocket interactor first and the resources second, then builds a
    // new rocket interactor from them.
    return new PromoBlockRocketInteractor(audioRocketInteractorProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point because the constructor is private; it only stores the two providers in the
   * order the constructor expects.
   */
  public static PromoBlockRocketInteractor_Factory create(
      Provider<AudioScreenRocketInteractor> audioRocketInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    return new PromoBlockRocketInteractor_Factory(audioRocketInteractorProvider, resourcesProvider);
  }
}
