/*
 * Exposes the module's int error code as a Factory of Integer; get delegates to the static
 * provideErrorCode, which calls the module, and Java autoboxes the result. Caching comes from the
 * DoubleCheck wrapper the component adds.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinishPurchaseModule_ProvideErrorCodeFactory implements Factory<Integer> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvideErrorCodeFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  /**
   * Autoboxing here means an error code of 0 arrives as Integer 0, never as null.
   */
  @Override
  public Integer get() {
    return provideErrorCode(module);
  }

  public static FinishPurchaseModule_ProvideErrorCodeFactory create(FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvideErrorCodeFactory(module);
  }

  /**
   * Returns the primitive int so callers that need the raw value avoid boxing.
   */
  public static int provideErrorCode(FinishPurchaseModule instance) {
    return instance.provideErrorCode();
  }
}
