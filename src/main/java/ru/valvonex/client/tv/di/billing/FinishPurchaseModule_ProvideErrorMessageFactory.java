/*
 * Supplies the purchase-finish error message as a Dagger binding by delegating to the module it
 * holds; the value may be null and is passed through without a check.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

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
public final class FinishPurchaseModule_ProvideErrorMessageFactory implements Factory<String> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvideErrorMessageFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  // Each call asks the module again, so nothing is cached in this factory.
  @Override
  @Nullable
  public String get() {
    return provideErrorMessage(module);
  }

  public static FinishPurchaseModule_ProvideErrorMessageFactory create(FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvideErrorMessageFactory(module);
  }

  // No Preconditions check wraps this call, unlike the non-null provisions, so a null message
  // reaches the injection site as is.
  @Nullable
  public static String provideErrorMessage(FinishPurchaseModule instance) {
    return instance.provideErrorMessage();
  }
}
