/*
 * Supplies HydraStateInteractor objects for Dagger from a single ResourcesWrapper provider that is
 * resolved on each get call.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HydraStateInteractor_Factory implements Factory<HydraStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  private HydraStateInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HydraStateInteractor get() {
    // A new state interactor per call, built from the provider's current value.
    return new HydraStateInteractor(resourcesProvider.get());
  }

  /**
   * HydraBlockInteractor_Factory.create takes the factory returned here as its state-interactor
   * provider.
   */
  public static HydraStateInteractor_Factory create(Provider<ResourcesWrapper> resourcesProvider) {
    return new HydraStateInteractor_Factory(resourcesProvider);
  }
}
