/*
 * Dagger Factory that wraps a single Activity provider and constructs a fresh
 * KeepScreenControllerImpl around its current value on each get().
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeepScreenControllerImpl_Factory implements Factory<KeepScreenControllerImpl> {
  public final Provider<Activity> activityProvider;

  public KeepScreenControllerImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public KeepScreenControllerImpl get() {
    // The Activity is fetched at call time, not at factory construction.
    return new KeepScreenControllerImpl(activityProvider.get());
  }
}
