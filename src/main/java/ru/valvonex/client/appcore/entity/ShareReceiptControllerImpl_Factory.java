/*
 * Supplies ShareReceiptControllerImpl, taking an Activity and an IntentStarter from their
 * providers each time get() runs.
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
 * Builds ShareReceiptControllerImpl from its providers, in the order of its constructor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ShareReceiptControllerImpl_Factory implements Factory<ShareReceiptControllerImpl> {
  /**
   * Not resolved in the constructor; the Activity is looked up only when a controller is built.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public ShareReceiptControllerImpl_Factory(Provider<Activity> activityProvider, Provider<IntentStarter> intentStarterProvider) {
    this.activityProvider = activityProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  @Override
  public ShareReceiptControllerImpl get() {
    // Every call creates a separate controller; the recorded singleton scope does not make this
    // method reuse one.
    return new ShareReceiptControllerImpl(activityProvider.get(), intentStarterProvider.get());
  }
}
