/*
 * Supplies the module's subscription flag as a Boolean binding by delegating to the module on
 * every get().
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishPurchaseModule_ProvideWasSubscriptionFactory implements Factory<Boolean> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvideWasSubscriptionFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  // Boxes the primitive result. A primitive cannot be null, so unlike the nullable option
  // factories, this binding never yields null.
  @Override
  public Boolean get() {
    return provideWasSubscription(module);
  }

  public static FinishPurchaseModule_ProvideWasSubscriptionFactory create(
      FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvideWasSubscriptionFactory(module);
  }

  // Mirrors get() without the boxing step.
  public static boolean provideWasSubscription(FinishPurchaseModule instance) {
    return instance.provideWasSubscription();
  }
}
