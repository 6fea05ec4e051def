/*
 * Supplies the module's int subscription id as a Factory<Integer>. Each get() reads the module
 * again and autoboxes the result.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrialNotAvailableModule_ProvideSubscriptionIdFactory implements Factory<Integer> {
  private final TrialNotAvailableModule module;

  public TrialNotAvailableModule_ProvideSubscriptionIdFactory(TrialNotAvailableModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideSubscriptionId(module);
  }

  public static TrialNotAvailableModule_ProvideSubscriptionIdFactory create(
      TrialNotAvailableModule module) {
    return new TrialNotAvailableModule_ProvideSubscriptionIdFactory(module);
  }

  public static int provideSubscriptionId(TrialNotAvailableModule module) {
    // A primitive cannot be null, so unlike the choose type no null check follows. For example, 12
    // is returned as an int and boxed to Integer 12 by get().
    return module.provideSubscriptionId();
  }
}
