/*
 * Builds PagesUseCaseFactory objects by resolving seventeen Providers and passing their values to
 * the PagesUseCaseFactory constructor. The providers cover a runner, several repositories, time,
 * build configuration, user, string resources, app state, subscription, menu and performance
 * settings. The constructor and the static create method only store the providers. Every get()
 * call resolves all seventeen in a fixed order and constructs a new PagesUseCaseFactory. The
 * parameter order is shared by the constructor, create and the argument list in get(), so adding
 * or moving a dependency means editing all three together.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesUseCaseFactory_Factory implements Factory<PagesUseCaseFactory> {
  /**
   * Resolved first in get(); its value becomes the first constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  /**
   * This field and the next five supply repositories that are passed on in declaration order. The
   * notifications and landing repository providers sit further down the list.
   */
  public final Provider<TvChannelsRepository> mTvChannelsRepositoryProvider;

  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<CategoriesRepository> mCategoriesRepositoryProvider;

  public final Provider<PersonRepository> mPersonRepositoryProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  /**
   * Despite its name, this field is a Provider whose get() yields a TimeProvider instance, not a
   * time value.
   */
  public final Provider<TimeProvider> mTimeProvider;

  /**
   * This field and the next five are resolved in get() between the time provider and the end of
   * the list, in declaration order.
   */
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<NotificationsRepository> mNotificationsRepositoryProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Supplies an interactor from the client interactor package, not a repository, as the sixteenth
   * argument.
   */
  public final Provider<MenuInteractor> mMenuInteractorProvider;

  /**
   * Last in every list. New dependencies appended after it must also be added last in the
   * constructor, create and get().
   */
  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  /**
   * Takes seventeen providers and performs no null checks or resolution. A null provider is only
   * noticed when get() dereferences it.
   */
  public PagesUseCaseFactory_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<TvChannelsRepository> mTvChannelsRepositoryProvider,
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<CategoriesRepository> mCategoriesRepositoryProvider,
      Provider<PersonRepository> mPersonRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<NotificationsRepository> mNotificationsRepositoryProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<MenuInteractor> mMenuInteractorProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    // Every field is final, so each must be assigned exactly once here; dropping any of these
    // assignments stops the class from compiling.
    this.mRunnerProvider = mRunnerProvider;
    this.mTvChannelsRepositoryProvider = mTvChannelsRepositoryProvider;
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mCategoriesRepositoryProvider = mCategoriesRepositoryProvider;
    this.mPersonRepositoryProvider = mPersonRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
    this.mTimeProvider = mTimeProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mNotificationsRepositoryProvider = mNotificationsRepositoryProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mMenuInteractorProvider = mMenuInteractorProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  @Override
  public PagesUseCaseFactory get() {
    // Resolution is sequential and happens again on each call. For example, if the ninth provider
    // (build configuration) throws, the first eight have already been resolved, the remaining
    // eight are never asked, and no PagesUseCaseFactory is returned.
    return new PagesUseCaseFactory(mRunnerProvider.get(), mTvChannelsRepositoryProvider.get(), mContentRepositoryProvider.get(), mCategoriesRepositoryProvider.get(), mPersonRepositoryProvider.get(), mUserRepositoryProvider.get(), mBroadcastsRepositoryProvider.get(), mTimeProvider.get(), mAppBuildConfigurationProvider.get(), mUserControllerProvider.get(), mStringResourceWrapperProvider.get(), mNotificationsRepositoryProvider.get(), mAppStatesGraphProvider.get(), mLandingRepositoryProvider.get(), mSubscriptionControllerProvider.get(), mMenuInteractorProvider.get(), mPerfSettingsControllerProvider.get());
  }

  /**
   * Mirrors the constructor's seventeen parameters exactly, so callers can build the factory
   * without using new.
   */
  public static PagesUseCaseFactory_Factory create(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<TvChannelsRepository> mTvChannelsRepositoryProvider,
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<CategoriesRepository> mCategoriesRepositoryProvider,
      Provider<PersonRepository> mPersonRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<NotificationsRepository> mNotificationsRepositoryProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<MenuInteractor> mMenuInteractorProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    // Forwards the providers unchanged and in the same order; a mismatch between this list and the
    // constructor's parameter order would pass one provider into another's slot wherever the types
    // allow it.
    return new PagesUseCaseFactory_Factory(mRunnerProvider, mTvChannelsRepositoryProvider, mContentRepositoryProvider, mCategoriesRepositoryProvider, mPersonRepositoryProvider, mUserRepositoryProvider, mBroadcastsRepositoryProvider, mTimeProvider, mAppBuildConfigurationProvider, mUserControllerProvider, mStringResourceWrapperProvider, mNotificationsRepositoryProvider, mAppStatesGraphProvider, mLandingRepositoryProvider, mSubscriptionControllerProvider, mMenuInteractorProvider, mPerfSettingsControllerProvider);
  }
}
