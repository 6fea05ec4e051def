/*
 * Provides a flag from the module as a Boolean binding, calling the module each time get() runs.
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
public final class FinishPurchaseModule_ProvideWasPurchasedFactory implements Factory<Boolean> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvideWasPurchasedFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  // The static helper returns a primitive boolean, which is autoboxed here to satisfy
  // Factory<Boolean>; true becomes Boolean.TRUE.
  @Override
  public Boolean get() {
    return provideWasPurchased(module);
  }

  public static FinishPurchaseModule_ProvideWasPurchasedFactory create(FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvideWasPurchasedFactory(module);
  }

  // Public and static, so callers can read the flag straight from a module without building a
  // factory.
  public static boolean provideWasPurchased(FinishPurchaseModule instance) {
    return instance.provideWasPurchased();
  }
}
