/*
 * Supplies an EpisodesRocketInteractor from eight providers: the buttons interactor, the content
 * params holder, episode data, the content-card rocket interactor, subscription data, resources,
 * card info and build configuration. Each provider is resolved only inside get(), in that order,
 * and every call yields a new interactor. The content-card rocket interactor is also the sole
 * input of BroadcastsRocketInteractor_Factory. The episode and broadcast rocket interactors can
 * therefore share it when their providers resolve to the same object.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodesRocketInteractor_Factory implements Factory<EpisodesRocketInteractor> {
  public final Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider;

  public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

  // If this provider wraps EpisodesDataInteractor_Factory, each rocket interactor receives a data
  // interactor separate from the one handed to navigation or block interactors.
  public final Provider<EpisodesDataInteractor> mDataInteractorProvider;

  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public EpisodesRocketInteractor_Factory(
      Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider,
      Provider<ContentParamsHolder> mContentParamsHolderProvider,
      Provider<EpisodesDataInteractor> mDataInteractorProvider,
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    // Only references are stored here; a null provider fails later, at the first get().
    this.mHomerContentCardButtonsInteractorProvider = mHomerContentCardButtonsInteractorProvider;
    this.mContentParamsHolderProvider = mContentParamsHolderProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public EpisodesRocketInteractor get() {
    // The argument order mirrors the constructor's parameters. If any provider throws, the later
    // providers are never asked and no interactor is created.
    return new EpisodesRocketInteractor(mHomerContentCardButtonsInteractorProvider.get(), mContentParamsHolderProvider.get(), mDataInteractorProvider.get(), mContentCardRocketInteractorProvider.get(), mSubscribeDataInteractorProvider.get(), mResourcesProvider.get(), mContentCardInfoInteractorProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
