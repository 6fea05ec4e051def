/*
 * Supplies PromoStateInteractor objects for Dagger from one ResourcesWrapper provider, resolved on
 * every get call.
 */
package ru.valvonex.client.screensimpl.audio.blocks.promo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoStateInteractor_Factory implements Factory<PromoStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  private PromoStateInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PromoStateInteractor get() {
    // A new state interactor per call; PromoBlockInteractor_Factory relies on this through its
    // state provider.
    return new PromoStateInteractor(resourcesProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike SausageStateInteractor_Factory, which hands out one
   * shared instance.
   */
  public static PromoStateInteractor_Factory create(Provider<ResourcesWrapper> resourcesProvider) {
    return new PromoStateInteractor_Factory(resourcesProvider);
  }
}
