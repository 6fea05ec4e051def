/*
 * A Dagger factory for VpnControllerImpl. It stores providers for an AdjustResizeController, the
 * AppStatesGraph and the Activity, and resolves all three on each get() to build a new controller.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpnControllerImpl_Factory implements Factory<VpnControllerImpl> {
  public final Provider<AdjustResizeController> adjustResizeControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Activity> activityProvider;

  // The constructor is private, so instances are made only through create(), which passes the
  // three providers in the same order.
  private VpnControllerImpl_Factory(
      Provider<AdjustResizeController> adjustResizeControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Activity> activityProvider) {
    this.adjustResizeControllerProvider = adjustResizeControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public VpnControllerImpl get() {
    // Providers are invoked in constructor order: resize controller, states graph, activity. A
    // provider that throws prevents the controller from being created.
    return new VpnControllerImpl(adjustResizeControllerProvider.get(), appStatesGraphProvider.get(), activityProvider.get());
  }

  public static VpnControllerImpl_Factory create(
      Provider<AdjustResizeController> adjustResizeControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Activity> activityProvider) {
    return new VpnControllerImpl_Factory(adjustResizeControllerProvider, appStatesGraphProvider, activityProvider);
  }
}
