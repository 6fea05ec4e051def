/*
 * Builds GdprControllerImpl objects for Dagger from ten Providers, one for each constructor
 * dependency. The constructor only stores the providers. get() resolves every provider in
 * constructor-parameter order and passes the results directly into a new GdprControllerImpl.
 * Nothing is cached here, so each get() call constructs a fresh controller. Whether the
 * dependencies themselves are shared between controllers depends only on the providers supplied.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GdprControllerImpl_Factory implements Factory<GdprControllerImpl> {
  public final Provider<Activity> mActivityProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<ActivityCallbacksProvider> mActivityCallbacksProvider;

  public final Provider<ApprovalGdprInteractor> mGdprInteractorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  // The parameters follow the order of GdprControllerImpl's constructor arguments. When that
  // constructor's signature changes, this list and the call in get() must change with it, or the
  // wiring will no longer match.
  public GdprControllerImpl_Factory(Provider<Activity> mActivityProvider,
      Provider<Navigator> mNavigatorProvider, Provider<Rocket> mRocketProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<ActivityCallbacksProvider> mActivityCallbacksProvider,
      Provider<ApprovalGdprInteractor> mGdprInteractorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mWhoAmIProvider = mWhoAmIProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mActivityCallbacksProvider = mActivityCallbacksProvider;
    this.mGdprInteractorProvider = mGdprInteractorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public GdprControllerImpl get() {
    // Each provider is queried at the moment get() is called, not when the factory is created, so
    // the Activity and other values are whatever the providers return now. An exception from any
    // provider stops construction before the controller exists.
    return new GdprControllerImpl(mActivityProvider.get(), mNavigatorProvider.get(), mRocketProvider.get(), mAppStatesGraphProvider.get(), mWhoAmIProvider.get(), mInformerControllerProvider.get(), mActivityCallbacksProvider.get(), mGdprInteractorProvider.get(), mAbTestsManagerProvider.get(), versionInfoProvider.get());
  }
}
