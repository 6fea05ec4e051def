/*
 * Builds a new DialRemoteController on each get() call, handing it the View that
 * mActivityViewProvider supplies, which is its only dependency.
 */
package ru.valvonex.client.appcore.entity;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DialRemoteController_Factory implements Factory<DialRemoteController> {
  public final Provider<View> mActivityViewProvider;

  public DialRemoteController_Factory(Provider<View> mActivityViewProvider) {
    this.mActivityViewProvider = mActivityViewProvider;
  }

  @Override
  public DialRemoteController get() {
    // The View is fetched on every call rather than once in the constructor.
    return new DialRemoteController(mActivityViewProvider.get());
  }
}
