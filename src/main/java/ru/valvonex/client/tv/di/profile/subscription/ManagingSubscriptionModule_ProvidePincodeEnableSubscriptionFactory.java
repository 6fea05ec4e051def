/*
 * Supplies the module's pincode flag as a Dagger Factory. get() delegates to a static method that
 * also works without a factory instance and rejects a null flag.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagingSubscriptionModule_ProvidePincodeEnableSubscriptionFactory implements Factory<Boolean> {
  private final ManagingSubscriptionModule module;

  public ManagingSubscriptionModule_ProvidePincodeEnableSubscriptionFactory(
      ManagingSubscriptionModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // No caching here: each call reads the module again, and the module returns its same final
    // field.
    return providePincodeEnableSubscription(module);
  }

  public static ManagingSubscriptionModule_ProvidePincodeEnableSubscriptionFactory create(
      ManagingSubscriptionModule module) {
    return new ManagingSubscriptionModule_ProvidePincodeEnableSubscriptionFactory(module);
  }

  public static Boolean providePincodeEnableSubscription(ManagingSubscriptionModule module) {
    Boolean pincodeEnableSubscription = module.providePincodeEnableSubscription();
    // A null flag, for example from new ManagingSubscriptionModule(5, null), throws
    // NullPointerException here on the first request.
    Preconditions.checkNotNullFromProvides(pincodeEnableSubscription);
    return pincodeEnableSubscription;
  }
}
