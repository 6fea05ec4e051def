/*
 * Supplies an EpisodesStateInteractor from five providers: the content params holder, resources,
 * season button state, a SubscriptionController and the build configuration. All five are resolved
 * only when get() is called.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodesStateInteractor_Factory implements Factory<EpisodesStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  // This is the only provider here whose type comes from this package without an import. The other
  // four types come from the content-card and app-core packages.
  public final Provider<SeasonButtonsStateInteractor> mButtonsStateInteractorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public EpisodesStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<SeasonButtonsStateInteractor> mButtonsStateInteractorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mButtonsStateInteractorProvider = mButtonsStateInteractorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public EpisodesStateInteractor get() {
    // Providers are asked left to right, params holder first, and each call constructs a new
    // interactor. BroadcastsStateInteractor_Factory also requests the params holder first, so both
    // state interactors read the same holder when their providers resolve to one instance.
    return new EpisodesStateInteractor(contentParamsHolderProvider.get(), mResourcesProvider.get(), mButtonsStateInteractorProvider.get(), mSubscriptionControllerProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
