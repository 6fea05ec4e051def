/*
 * Hands the module's PurchaseOption to Dagger as a nullable binding. The factory keeps only the
 * module reference and asks it again on every get().
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.billing.PurchaseOption;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishPurchaseModule_ProvidePurchaseOptionFactory implements Factory<PurchaseOption> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvidePurchaseOptionFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  // Because the module is queried on each call, the consumer gets whatever it returns at that
  // moment; nothing is memoised.
  @Override
  @Nullable
  public PurchaseOption get() {
    return providePurchaseOption(module);
  }

  public static FinishPurchaseModule_ProvidePurchaseOptionFactory create(
      FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvidePurchaseOptionFactory(module);
  }

  // No non-null check applies, so null is returned as is.
  @Nullable
  public static PurchaseOption providePurchaseOption(FinishPurchaseModule instance) {
    return instance.providePurchaseOption();
  }
}
