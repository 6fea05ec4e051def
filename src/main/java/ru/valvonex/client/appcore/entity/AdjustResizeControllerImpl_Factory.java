/*
 * Dagger factory that builds AdjustResizeControllerImpl from an Activity, a content View and an
 * ActivityCallbacksProvider. The constructor only stores the three providers, so nothing is
 * resolved until get() runs.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;
import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustResizeControllerImpl_Factory implements Factory<AdjustResizeControllerImpl> {
  public final Provider<Activity> activityProvider;

  public final Provider<View> contentViewProvider;

  public final Provider<ActivityCallbacksProvider> callbacksProvider;

  public AdjustResizeControllerImpl_Factory(Provider<Activity> activityProvider,
      Provider<View> contentViewProvider, Provider<ActivityCallbacksProvider> callbacksProvider) {
    this.activityProvider = activityProvider;
    this.contentViewProvider = contentViewProvider;
    this.callbacksProvider = callbacksProvider;
  }

  /**
   * Each call asks every provider once, in constructor order, and returns a new controller;
   * objects are shared only if a provider itself hands back a shared instance.
   */
  @Override
  public AdjustResizeControllerImpl get() {
    return new AdjustResizeControllerImpl(activityProvider.get(), contentViewProvider.get(), callbacksProvider.get());
  }
}
