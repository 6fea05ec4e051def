/*
 * Provides the module's PaymentOption as a nullable value; get() routes through the static
 * providePaymentOption, so both paths make the same module call.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.billing.PaymentOption;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishPurchaseModule_ProvidePaymentOptionFactory implements Factory<PaymentOption> {
  private final FinishPurchaseModule module;

  public FinishPurchaseModule_ProvidePaymentOptionFactory(FinishPurchaseModule module) {
    this.module = module;
  }

  // Null is a valid result here, and the Nullable annotation tells Dagger that the injection
  // points must accept it.
  @Override
  @Nullable
  public PaymentOption get() {
    return providePaymentOption(module);
  }

  public static FinishPurchaseModule_ProvidePaymentOptionFactory create(
      FinishPurchaseModule module) {
    return new FinishPurchaseModule_ProvidePaymentOptionFactory(module);
  }

  // Calls the module directly with no null check, so an absent payment option flows through
  // unchanged.
  @Nullable
  public static PaymentOption providePaymentOption(FinishPurchaseModule instance) {
    return instance.providePaymentOption();
  }
}
