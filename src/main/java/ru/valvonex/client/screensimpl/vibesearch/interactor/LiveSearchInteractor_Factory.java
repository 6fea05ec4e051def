/*
 * Creates LiveSearchInteractor from a VibeSearchRepository provider and a ResourcesWrapper
 * provider. Both are resolved only when get() is called, and each call returns a new interactor.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.modelrepository.flow.VibeSearchRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveSearchInteractor_Factory implements Factory<LiveSearchInteractor> {
  public final Provider<VibeSearchRepository> vibeSearchRepositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  /**
   * Private; create is the only entry point.
   */
  private LiveSearchInteractor_Factory(Provider<VibeSearchRepository> vibeSearchRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.vibeSearchRepositoryProvider = vibeSearchRepositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public LiveSearchInteractor get() {
    // Repository first and resources second, matching the interactor's constructor. The same
    // LiveSearchInteractor type is also injected into VibeSearchRocketInteractor and
    // VibeSearchScreenPresenter through their own providers.
    return new LiveSearchInteractor(vibeSearchRepositoryProvider.get(), resourcesWrapperProvider.get());
  }

  public static LiveSearchInteractor_Factory create(
      Provider<VibeSearchRepository> vibeSearchRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    return new LiveSearchInteractor_Factory(vibeSearchRepositoryProvider, resourcesWrapperProvider);
  }
}
