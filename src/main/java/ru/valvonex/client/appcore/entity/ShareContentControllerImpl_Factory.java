/*
 * Supplies ShareContentControllerImpl built from an Activity and an IntentStarter, both fetched
 * from their providers on each get() call.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.IntentStarter;

/**
 * Builds ShareContentControllerImpl from its providers, in the order of its constructor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ShareContentControllerImpl_Factory implements Factory<ShareContentControllerImpl> {
  /**
   * Kept unresolved until get(), so the controller receives whatever Activity the provider returns
   * at that moment.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public ShareContentControllerImpl_Factory(Provider<Activity> activityProvider, Provider<IntentStarter> intentStarterProvider) {
    this.activityProvider = activityProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  @Override
  public ShareContentControllerImpl get() {
    // Builds a new controller every call; the singleton scope named in ScopeMetadata is not
    // applied by this method.
    return new ShareContentControllerImpl(activityProvider.get(), intentStarterProvider.get());
  }
}
