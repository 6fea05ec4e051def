/*
 * Builds a BankCardTemplateProvider for Dagger from an Activity provider. The Activity is fetched
 * only when get() runs, not when the factory is built. Every get() call constructs a fresh
 * BankCardTemplateProvider around whatever Activity the provider returns then.
 */
package ru.valvonex.billing.interactors;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankCardTemplateProvider_Factory implements Factory<BankCardTemplateProvider> {
  public final Provider<Activity> activityProvider;

  public BankCardTemplateProvider_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BankCardTemplateProvider get() {

    Activity activityProvider = this.activityProvider.get();
    return new BankCardTemplateProvider(activityProvider);
  }
}
