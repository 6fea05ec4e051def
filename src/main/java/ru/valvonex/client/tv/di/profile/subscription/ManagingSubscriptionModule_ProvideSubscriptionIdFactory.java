/*
 * Supplies the module's int subscription id as a Factory<Integer>. get() boxes the primitive
 * returned by the static method, which reads the module on every call.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagingSubscriptionModule_ProvideSubscriptionIdFactory implements Factory<Integer> {
  private final ManagingSubscriptionModule module;

  public ManagingSubscriptionModule_ProvideSubscriptionIdFactory(ManagingSubscriptionModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideSubscriptionId(module);
  }

  public static ManagingSubscriptionModule_ProvideSubscriptionIdFactory create(
      ManagingSubscriptionModule module) {
    return new ManagingSubscriptionModule_ProvideSubscriptionIdFactory(module);
  }

  /**
   * No null check is needed because the module returns a primitive int; for example, id 7 becomes
   * Integer 7 in get().
   */
  public static int provideSubscriptionId(ManagingSubscriptionModule module) {
    return module.provideSubscriptionId();
  }
}
