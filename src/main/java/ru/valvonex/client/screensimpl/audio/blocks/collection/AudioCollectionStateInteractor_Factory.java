/*
 * Dagger factory that builds AudioCollectionStateInteractor from a ResourcesWrapper.
 * AudioCollectionBlockInteractor_Factory.create takes this concrete factory for its state
 * interactor.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioCollectionStateInteractor_Factory implements Factory<AudioCollectionStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  private AudioCollectionStateInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AudioCollectionStateInteractor get() {
    return new AudioCollectionStateInteractor(resourcesProvider.get());
  }

  /**
   * Unlike BlockStatesProvider_Factory, this factory has a dependency, so create makes a new
   * factory each time instead of returning a shared one.
   */
  public static AudioCollectionStateInteractor_Factory create(
      Provider<ResourcesWrapper> resourcesProvider) {
    return new AudioCollectionStateInteractor_Factory(resourcesProvider);
  }
}
