/*
 * Dagger factory that builds a VpnNotificationControllerImpl from a Navigator, the Activity, an
 * AdjustResizeController and the app state graph. The constructor only stores the four providers.
 * Each get() call resolves them and constructs a new controller.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpnNotificationControllerImpl_Factory implements Factory {
  // All four fields are providers, so no dependency is looked up until get() is called.
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Activity> mActivityProvider;

  public final Provider<AdjustResizeController> mAdjustResizeControllerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public VpnNotificationControllerImpl_Factory(
      Provider<Navigator> mNavigatorProvider,
      Provider<Activity> mActivityProvider,
      Provider<AdjustResizeController> mAdjustResizeControllerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider) {
    // Plain assignments, so building the factory has no side effects on the dependencies.
    this.mNavigatorProvider = mNavigatorProvider;
    this.mActivityProvider = mActivityProvider;
    this.mAdjustResizeControllerProvider = mAdjustResizeControllerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
  }

  @Override
  public final Object get() {
    // The arguments are resolved in written order (Navigator, Activity, AdjustResizeController,
    // AppStatesGraph), which must match the controller's constructor. If the Activity provider
    // throws, the last two providers are never called.
    return new VpnNotificationControllerImpl(
        mNavigatorProvider.get(),
        mActivityProvider.get(),
        mAdjustResizeControllerProvider.get(),
        mAppStatesGraphProvider.get());
  }
}
