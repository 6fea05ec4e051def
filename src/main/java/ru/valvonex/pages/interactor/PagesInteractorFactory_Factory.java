/*
 * Dagger factory that stores 32 providers and, each time get() is called, draws one value from
 * every provider in field order and passes them positionally to the PagesInteractorFactory
 * constructor. Nothing is resolved at construction, so the factory can be wired before any
 * dependency exists and each get() sees whatever the providers return at that moment. Whether two
 * get() calls share dependencies depends only on each provider's scoping; the factory itself
 * caches nothing.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.BlocksCarouselController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepository;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.pages.interactor.rocket.BlocksCarouselRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesInteractorFactory_Factory implements Factory<PagesInteractorFactory> {
  /**
   * Each field holds one provider, set once in the constructor and read in this class only by
   * get(); their order matches both the constructor parameters and the PagesInteractorFactory
   * arguments. The AbTestsManager provider is also one of the four PreviewInteractor_Factory
   * holds.
   */
  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<Rocket> mRocketProvider;

  /**
   * Supplies VersionInfoProvider.Runner, the nested type; the field name drops Runner, so search
   * by type rather than by name.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * Yields a ResourcesWrapper from appcore.entity, not a StringResourceWrapper, despite the
   * singular field name.
   */
  public final Provider<ResourcesWrapper> mResourceWrapperProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  /**
   * CategoriesRepository is the rx variant from modelrepository.rx, as are the landing, person, TV
   * channel and light collection repositories further down.
   */
  public final Provider<CategoriesRepository> mCategoriesRepositoryProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  /**
   * The Dagger provider returns a TimeProvider object, which get() passes on unchanged; no time
   * value is read in this class.
   */
  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<WatchLaterController> mWatchLaterControllerProvider;

  /**
   * Named informer controller but carries the UiKitInformerController type.
   */
  public final Provider<UiKitInformerController> mInformerControllerProvider;

  /**
   * The favourite, segment-check and download-handling interactors arrive as ready objects from
   * their providers rather than being built here.
   */
  public final Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider;

  public final Provider<UserSettings> mUserSettingsProvider;

  public final Provider<NotificationsController> mNotificationsControllerProvider;

  public final Provider<BlocksCarouselRocketInteractor> mBlocksCarouselRocketInteractorProvider;

  public final Provider<BlocksCarouselController> mBlocksCarouselControllerProvider;

  /**
   * When this provider is a BlocksCarouselStoreInteractor_Factory, each get() here receives a
   * newly built store interactor.
   */
  public final Provider<BlocksCarouselStoreInteractor> mBlocksCarouselStoreInteractorProvider;

  public final Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider;

  /**
   * Named download manager but supplies a DownloadStorageHandler; the constructor argument at this
   * position must take that type.
   */
  public final Provider<DownloadStorageHandler> mDownloadManagerProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public final Provider<PersonRepository> mPersonRepositoryProvider;

  public final Provider<TvChannelsRepository> mTvChannelsRepositoryProvider;

  public final Provider<LightCollectionInfoRepository> mLightCollectionInfoRepositoryProvider;

  /**
   * When backed by PreviewInteractor_Factory, every get() here also builds a new PreviewInteractor
   * and calls its own four providers, separately from the AbTestsManager, cache, version and
   * perf-settings providers this class already holds.
   */
  public final Provider<PreviewInteractor> mPreviewInteractorProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  /**
   * AliveRunner and PerfSettingsController both come from appcore.entity; the perf settings
   * provider is also among PreviewInteractor_Factory's four.
   */
  public final Provider<AliveRunner> mAliveRunnerProvider;

  /**
   * Last provider; its value is also the last argument of the PagesInteractorFactory constructor
   * call.
   */
  public final Provider<CheckSegmentInteractor> mCheckSegmentInteractorProvider;

  /**
   * Parameter order is the order get() passes values on; adding a dependency means adding a field,
   * a parameter, an assignment and a get() argument at matching positions.
   */
  public PagesInteractorFactory_Factory(
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<Rocket> mRocketProvider,
      Provider<VersionInfoProvider.Runner> mVersionProvider,
      Provider<ICacheManager> mCacheManagerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<CategoriesRepository> mCategoriesRepositoryProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<WatchLaterController> mWatchLaterControllerProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider,
      Provider<UserSettings> mUserSettingsProvider,
      Provider<NotificationsController> mNotificationsControllerProvider,
      Provider<BlocksCarouselRocketInteractor> mBlocksCarouselRocketInteractorProvider,
      Provider<BlocksCarouselController> mBlocksCarouselControllerProvider,
      Provider<BlocksCarouselStoreInteractor> mBlocksCarouselStoreInteractorProvider,
      Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider,
      Provider<DownloadStorageHandler> mDownloadManagerProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<PersonRepository> mPersonRepositoryProvider,
      Provider<TvChannelsRepository> mTvChannelsRepositoryProvider,
      Provider<LightCollectionInfoRepository> mLightCollectionInfoRepositoryProvider,
      Provider<PreviewInteractor> mPreviewInteractorProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<CheckSegmentInteractor> mCheckSegmentInteractorProvider) {
    // Assignments only store the providers; none is called here, so a provider that cannot yet
    // supply a value does not fail construction.
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mRocketProvider = mRocketProvider;
    this.mVersionProvider = mVersionProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mCategoriesRepositoryProvider = mCategoriesRepositoryProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mTimeProvider = mTimeProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mWatchLaterControllerProvider = mWatchLaterControllerProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mAddOrRemoveFavouriteInteractorProvider = mAddOrRemoveFavouriteInteractorProvider;
    this.mUserSettingsProvider = mUserSettingsProvider;
    this.mNotificationsControllerProvider = mNotificationsControllerProvider;
    this.mBlocksCarouselRocketInteractorProvider = mBlocksCarouselRocketInteractorProvider;
    this.mBlocksCarouselControllerProvider = mBlocksCarouselControllerProvider;
    this.mBlocksCarouselStoreInteractorProvider = mBlocksCarouselStoreInteractorProvider;
    this.mHandleDownloadInteractorProvider = mHandleDownloadInteractorProvider;
    this.mDownloadManagerProvider = mDownloadManagerProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mPersonRepositoryProvider = mPersonRepositoryProvider;
    this.mTvChannelsRepositoryProvider = mTvChannelsRepositoryProvider;
    this.mLightCollectionInfoRepositoryProvider = mLightCollectionInfoRepositoryProvider;
    this.mPreviewInteractorProvider = mPreviewInteractorProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mCheckSegmentInteractorProvider = mCheckSegmentInteractorProvider;
  }

  @Override
  public PagesInteractorFactory get() {
    // Providers are called left to right in argument order, so any side effects of building one
    // dependency happen before the next; an exception from any provider stops construction and no
    // PagesInteractorFactory is returned.
    return new PagesInteractorFactory(
        mAbTestsManagerProvider.get(),
        mRocketProvider.get(),
        mVersionProvider.get(),
        mCacheManagerProvider.get(),
        mNavigatorProvider.get(),
        mSubscriptionControllerProvider.get(),
        mUserControllerProvider.get(),
        mResourceWrapperProvider.get(),
        mAppBuildConfigurationProvider.get(),
        mCategoriesRepositoryProvider.get(),
        mAppStatesGraphProvider.get(),
        mTimeProvider.get(),
        mPrefetcherProvider.get(),
        mWatchLaterControllerProvider.get(),
        mInformerControllerProvider.get(),
        mAddOrRemoveFavouriteInteractorProvider.get(),
        mUserSettingsProvider.get(),
        mNotificationsControllerProvider.get(),
        mBlocksCarouselRocketInteractorProvider.get(),
        mBlocksCarouselControllerProvider.get(),
        mBlocksCarouselStoreInteractorProvider.get(),
        mHandleDownloadInteractorProvider.get(),
        mDownloadManagerProvider.get(),
        mDialogsControllerProvider.get(),
        mLandingRepositoryProvider.get(),
        mPersonRepositoryProvider.get(),
        mTvChannelsRepositoryProvider.get(),
        mLightCollectionInfoRepositoryProvider.get(),
        mPreviewInteractorProvider.get(),
        mPerfSettingsControllerProvider.get(),
        mAliveRunnerProvider.get(),
        mCheckSegmentInteractorProvider.get());
  }
}
